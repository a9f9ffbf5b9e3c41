/*
 * Tests the tile transition. One test checks that starting a round plays it step by step until its
 * tiles are no longer painted; the other checks that each shuffle yields a permutation of tile
 * indices that differs from the previous one.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import java.util.Arrays;
import javax.microedition.lcdui.Canvas;
import org.junit.Before;
import org.junit.Test;

public class TileShufflerTest {

    @Before
    public void startGame() throws Exception {
        Emulator.start();
    }

    @Test
    public void startingARoundPlaysTheTransition() {
        Emulator.press(Canvas.KEY_NUM2);
        TileShuffler shuffler = Game.shuffler;
        int tiles = shuffler.order.length;
        // The tick that key 2 runs already adds one step of cols tiles, and each later tick adds
        // cols more until stepCount reaches order.length.
        assertEquals(shuffler.cols, shuffler.stepCount);
        while (shuffler.stepCount < tiles - shuffler.cols) {
            Emulator.tick(40);
        }
        // Below the board: the tiles cover it until the last step, then are no longer painted.
        int covered = Emulator.pixel(88, 205);
        // This tick takes stepCount from tiles - cols to tiles, where Game.paint stops drawing
        // tiles, so the pixel at (88, 205) changes.
        Emulator.tick(40);
        assertEquals(tiles, shuffler.stepCount);
        assertNotEquals(covered, Emulator.pixel(88, 205));
    }

    @Test
    public void everyOrderIsAPermutationAndNoPatternRepeats() {
        TileShuffler shuffler = new TileShuffler();
        assertEquals(shuffler.rows, shuffler.cols);
        int[] previous = null;
        for (int i = 0; i < 300; i++) {
            shuffler.shuffle();
            boolean[] seen = new boolean[shuffler.order.length];
            for (int j = 0; j < seen.length; j++) {
                assertFalse(seen[shuffler.order[j]]);
                seen[shuffler.order[j]] = true;
            }
            // previous starts as null, which never equals an array, so the first shuffle passes
            // this check.
            assertFalse(Arrays.equals(previous, shuffler.order));
            previous = shuffler.order.clone();
        }
    }
}
