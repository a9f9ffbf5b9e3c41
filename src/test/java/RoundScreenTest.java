/*
 * Tests round states through the running game and on a standalone RoundScreen. A round started
 * with key 1 has an active menu and ends by itself; it then shows state 4 for 5000 ms before
 * returning to 0. A round started with key 2 reaches state 4 within one 60000 ms tick.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import org.junit.Before;
import org.junit.Test;

public class RoundScreenTest {

    @Before
    public void startGame() throws Exception {
        Emulator.start();
    }

    @Test
    public void roundsStartWithOneAndTwoAndEndByThemselves() {
        Emulator.press(Canvas.KEY_NUM1);
        assertEquals(1, Game.round.state);
        assertTrue(Game.round.menu.isActive());
        // At 4900 ms the round still plays, and the next 55000 ms tick ends it, so the round's
        // limit lies after 4900 ms and no later than 59900 ms.
        Emulator.tick(4900);
        assertEquals(1, Game.round.state);
        Emulator.tick(55000);
        assertEquals(4, Game.round.state);
        assertTrue(Game.round.finished);
        Emulator.tick(4999);
        assertEquals(4, Game.round.state);
        // After 4999 ms in state 4 the round is still there; this 1 ms more makes 5000 and returns
        // it to 0.
        Emulator.tick(1);
        assertEquals(0, Game.round.state);

        Emulator.press(Canvas.KEY_NUM2);
        assertEquals(2, Game.round.state);
        Emulator.tick(60000);
        assertEquals(4, Game.round.state);
    }

    @Test
    public void advanceEndsARoundWithItsMenuAndHoldsOneWithout() {
        RoundScreen round = new RoundScreen();
        round.start(Game.instance, 0);
        // With a menu, advance leads to state 3 and the next update to 4; without one, the round
        // holds state 5 even through 120000 ms.
        round.advance();
        assertEquals(3, round.state);
        round.update(0);
        assertEquals(4, round.state);

        round.start(null, 0);
        round.advance();
        assertEquals(5, round.state);
        round.update(120000);
        assertEquals(5, round.state);
    }

    @Test
    public void overlayIsPaintedOnlyWhileTheRoundPlays() {
        Emulator.press(Canvas.KEY_NUM2);
        for (int i = 0; i < 20; i++) {
            Emulator.tick(10);
        }
        // (150, 205) serves as the background colour; key 0 advances the round, after which (6, 6)
        // shows that background as well.
        int background = Emulator.pixel(150, 205);
        assertNotEquals(background, Emulator.pixel(6, 6));
        Emulator.press(Canvas.KEY_NUM0);
        assertEquals(background, Emulator.pixel(6, 6));
    }
}
