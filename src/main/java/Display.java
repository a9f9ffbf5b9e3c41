import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

/**
 * The game canvas and its loop. Each tick hands Game the milliseconds since the last tick and the
 * key pressed since then, and repaints when repaint is set.
 */
final class Display extends Canvas implements Runnable {
    static boolean repaint;
    static int key;
    static boolean sendStarted;
    Thread thread;

    Display() {
        this.setFullScreenMode(true);
    }

    /** Puts a screen on the phone's display. */
    static void show(Displayable screen) {
        javax.microedition.lcdui.Display.getDisplay(Game.instance).setCurrent(screen);
    }

    final void start() {
        this.thread = new Thread(this);
        this.thread.start();
    }

    final void stop() {
        this.thread = null;
    }

    public final void run() {
        long last = System.currentTimeMillis();
        while (this.thread == Thread.currentThread()) {
            long now = System.currentTimeMillis();
            this.tick((int) (now - last));
            // A send blocked this tick's thread: that time is not game time.
            last = sendStarted ? System.currentTimeMillis() : now;
            sendStarted = false;
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
            }
        }
    }

    /** One pass of the loop. */
    final void tick(int delta) {
        int pressed = key;
        key = 0;
        Game.update(delta, pressed);
        if (repaint && Game.shown) {
            repaint = false;
            this.repaint();
            this.serviceRepaints();
        }
    }

    protected final void keyPressed(int keyCode) {
        key = keyCode;
    }

    protected final void pointerPressed(int x, int y) {
        if (Game.telling) {
            SmsSender.handlePointer(x, y);
        }
    }

    protected final void paint(Graphics g) {
        Game.paint(g);
    }
}
