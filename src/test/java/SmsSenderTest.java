/*
 * Tests the "tell a friend" SMS flow twice: once through the game's keys and ticks, and once by
 * calling SmsSender.update directly, where 0 means the flow goes on and 2 that it has ended. Sent
 * messages are seen as lines printed to System.out, which each test redirects into a buffer and
 * restores afterwards. YES and NO are the left and right soft keys that message boxes read as
 * their two answers.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SmsSenderTest {
    private static final int YES = MenuItem.LEFT_SOFT_KEY;
    private static final int NO = MenuItem.RIGHT_SOFT_KEY;

    private final PrintStream out = System.out;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @Before
    public void startGame() throws Exception {
        Emulator.start();
        // Autoflush is on, so each printed line reaches the buffer before the asserts read it.
        System.setOut(new PrintStream(this.printed, true));
    }

    @After
    public void restoreOutput() {
        System.setOut(this.out);
    }

    /** Enters number in the form that is up and chooses Send. */
    private static void send(String number) throws Exception {
        ((TextField) ((Form) Emulator.current()).get(0)).setString(number);
        // String 331 is the label of the form's Send command.
        Emulator.choose(Game.getString(331));
    }

    @Test
    public void tellAFriendSendsTheMessageThroughTheGame() throws Exception {
        // Key # sets the text stored under MESSAGE and starts the flow; YES on the box that
        // follows opens the number form.
        Emulator.press(Canvas.KEY_POUND);
        Emulator.tick(40);
        Emulator.press(YES);
        Emulator.tick(40);
        send("+15551234");
        // After Send, these ticks must produce the printed line with the number and the message
        // text.
        Emulator.tick(40);
        Emulator.tick(40);
        assertTrue(this.printed.toString().contains("SMS to +15551234: " + Game.getString(Game.MESSAGE)));
        Emulator.tick(40);
        assertTrue(Game.telling);
        // A tap on the box's left half answers like the left soft key.
        Game.canvas.pointerPressed(10, 100);
        Emulator.tick(40);
        assertFalse(Game.telling);
        // Ending the flow puts the game canvas back on the display.
        assertTrue(Emulator.current() == Game.canvas);
    }

    /** From the offer box to the number form, answering yes. */
    private static Form openForm() throws Exception {
        assertEquals(0, SmsSender.update(0));
        assertEquals(0, SmsSender.update(YES));
        assertEquals(0, SmsSender.update(0));
        return (Form) Emulator.current();
    }

    @Test
    public void emptyNumberRefusedNumberBackAndNoEndTheFlow() throws Exception {
        SmsSender.setText("hello");
        Form first = openForm();
        // An empty number is refused: the updates stay at 0, and YES then brings up a new form
        // rather than the first one.
        send("");
        assertEquals(0, SmsSender.update(0));
        assertEquals(0, SmsSender.update(0));
        assertEquals(0, SmsSender.update(0));
        assertEquals(0, SmsSender.update(YES));
        assertEquals(0, SmsSender.update(0));
        Form again = (Form) Emulator.current();
        assertNotSame(first, again);
        // String 9 labels the form's other command, which ends the flow with 2.
        Emulator.choose(Game.getString(9));
        assertEquals(2, SmsSender.update(0));

        SmsSender.setText("hello");
        openForm();
        // A number containing * is not sent: nothing is printed, and YES on the box that follows
        // ends the flow with 2.
        send("12*34");
        assertEquals(0, SmsSender.update(0));
        assertEquals(0, SmsSender.update(0));
        assertEquals(0, SmsSender.update(0));
        assertFalse(this.printed.toString().contains("SMS to"));
        assertEquals(2, SmsSender.update(YES));

        // Answering NO to the box that appears after update(0) ends the flow with 2.
        assertEquals(0, SmsSender.update(0));
        assertEquals(2, SmsSender.update(NO));
    }
}
