import java.lang.reflect.Method;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import org.microemu.app.Headless;

/**
 * Starts the game once in MicroEmulator's headless host, in this JVM, and stops its loop, so that
 * each test runs the loop's ticks itself and paints what the display would show on screen.
 */
final class Emulator {
    static Image screen;

    static void start() throws Exception {
        if (screen == null) {
            Headless.main(new String[] {"--usesystemclassloader", "Game"});
            while (Game.canvas == null || Game.canvas.thread == null) {
                Thread.sleep(10);
            }
            Thread loop = Game.canvas.thread;
            Game.instance.pauseApp();
            loop.join();
            screen = Image.createImage(Game.getWidth(), Game.getHeight());
        }
    }

    /** Presses key, then runs one tick. */
    static void press(int key) {
        Game.canvas.keyPressed(key);
        tick(40);
    }

    /** One tick of the loop, then the paint that the display would do. */
    static void tick(int delta) {
        Game.canvas.tick(delta);
        Game.paint(screen.getGraphics());
    }

    static int pixel(int x, int y) {
        int[] rgb = new int[1];
        screen.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0];
    }

    /** The screen on the display once the screens already asked for are shown. */
    static Displayable current() throws InterruptedException {
        javax.microedition.lcdui.Display display = javax.microedition.lcdui.Display.getDisplay(Game.instance);
        final CountDownLatch shown = new CountDownLatch(1);
        display.callSerially(new Runnable() {
            public void run() {
                shown.countDown();
            }
        });
        shown.await(5, TimeUnit.SECONDS);
        return display.getCurrent();
    }

    /** Chooses the current screen's command with this label, as its soft key would. */
    static void choose(String label) throws Exception {
        Displayable screen = current();
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        Method listener = Displayable.class.getDeclaredMethod("getCommandListener");
        commands.setAccessible(true);
        listener.setAccessible(true);
        Vector list = (Vector) commands.invoke(screen);
        for (int i = 0; i < list.size(); i++) {
            Command command = (Command) list.elementAt(i);
            if (command.getLabel().equals(label)) {
                ((CommandListener) listener.invoke(screen)).commandAction(command, screen);
            }
        }
    }
}
