/*
 * Tests the sliding piece. One test drives it inside the running game with key presses and ticks;
 * the others build standalone animators on the game's board and check what their paint draws. A
 * piece's position is read from pixels: standsOn compares the colour one pixel inside a cell's top
 * left corner with the colour that the chosen board sprite paints at (1, 1), and it also requires
 * the cell below to show something else.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;
import org.junit.Before;
import org.junit.Test;

public class MoveAnimatorTest {

    @Before
    public void startGame() throws Exception {
        Emulator.start();
    }

    /** The colour that sprite paints at its top left corner. */
    private static int colour(Sprite sprite) {
        Image image = Image.createImage(30, 30);
        sprite.paint(image.getGraphics(), 0, 0);
        int[] rgb = new int[1];
        // Pixel (1, 1), one in from the corner, is the same offset that standsOn samples inside a
        // cell.
        image.getRGB(rgb, 0, 1, 1, 1, 1, 1);
        return rgb[0];
    }

    /** Paints animator alone and tells whether its piece covers cell and not the cell below. */
    private static boolean standsOn(MoveAnimator animator, int cell, int sprite) {
        Image image = Image.createImage(Game.getWidth(), Game.getHeight());
        animator.paint(image.getGraphics());
        int[] rgb = new int[2];
        image.getRGB(rgb, 0, 1, Board.getX(cell) + 1, Board.getY(cell) + 1, 1, 1);
        // Board.getY(cell) + 22 is one row past the 21 pixel cell, so this is pixel (1, 1) of the
        // cell below, and a piece that spills downward fails the check.
        image.getRGB(rgb, 1, 1, Board.getX(cell) + 1, Board.getY(cell) + 22, 1, 1);
        return rgb[0] == colour(Game.board.sprites[sprite]) && rgb[1] != rgb[0];
    }

    private static MoveAnimator piece(int mode, int index, int target) {
        MoveAnimator animator = new MoveAnimator();
        // The animator shares the game's board, so whatever finish writes lands in
        // Game.board.states.
        animator.board = Game.board;
        animator.active = true;
        animator.mode = mode;
        animator.index = index;
        animator.target = target;
        return animator;
    }

    @Test
    public void arrowsSlideThePieceAndFireFinishesItOnItsCell() {
        // The piece should come to rest on this target once the round starts; the loop waits at
        // most 50 ticks for mode 0.
        Game.animator.target = 9;
        Emulator.press(Canvas.KEY_NUM2);
        for (int i = 0; i < 50 && Game.animator.mode != 0; i++) {
            Emulator.tick(40);
        }
        assertEquals(9, Game.animator.index);
        // RIGHT is direction 1 in Game.move, so the piece slides from 9 to 10, and no cell state
        // changes until FIRE.
        Emulator.press(Game.canvas.getKeyCode(Canvas.RIGHT));
        for (int i = 0; i < 10; i++) {
            Emulator.tick(40);
        }
        assertEquals(10, Game.animator.index);
        assertEquals(0, Game.board.states[10]);
        // FIRE while the piece stands calls finish(true), which turns the empty cell into 1 and
        // puts the piece into mode 4.
        Emulator.press(Game.canvas.getKeyCode(Canvas.FIRE));
        assertEquals(4, Game.animator.mode);
        assertEquals(1, Game.board.states[10]);
    }

    @Test
    public void dropsAndSlidesStopAtTheirTarget() {
        // With 3000 ms on the timer, each of modes 1 to 3 must already rest on cell 20 and report
        // reached.
        for (int mode = 1; mode <= 3; mode++) {
            MoveAnimator animator = piece(mode, 0, 20);
            animator.timer = 3000;
            assertTrue(standsOn(animator, 20, 0));
            assertTrue(animator.reached);
        }
        // From cell 9 (row 1, column 1), directions 0 to 3 lead left to 8, right to 10, up to 1
        // and down to 17.
        int[] targets = {8, 10, 1, 17};
        for (int direction = 0; direction < 4; direction++) {
            MoveAnimator animator = piece(0, 9, 0);
            animator.moveTo(direction);
            assertTrue(standsOn(animator, 9, 0));
            assertFalse(animator.reached);
            // Right after moveTo the piece is still on 9; once 1000 ms have passed it must be on
            // its neighbour.
            animator.timer = 1000;
            assertTrue(standsOn(animator, targets[direction], 0));
            assertTrue(animator.reached);
        }
    }

    @Test
    public void finishPromotesOnlyAnEmptyCellAndPicksItsSprite() {
        MoveAnimator animator = piece(0, 5, 5);
        for (int state = 0; state <= 2; state++) {
            Game.board.states[5] = state;
            // finish(true) writes 1 into a cell in state 0 and leaves states 1 and 2 as they are;
            // sprite 6 is drawn for state 2 and sprite 19 otherwise.
            animator.finish(true);
            assertEquals(state == 0 ? 1 : state, Game.board.states[5]);
            assertTrue(standsOn(animator, 5, state == 2 ? 6 : 19));
        }
        Game.board.states[5] = 0;
        // finish(false) leaves an empty cell at 0.
        animator.finish(false);
        assertEquals(0, Game.board.states[5]);
    }

    @Test
    public void framesFromSixUseTheSpritesFromThirteen() {
        MoveAnimator animator = piece(0, 5, 5);
        // Frame 2 draws sprite 2, but frame 7 draws sprite 14: from frame 6 on, the sprite index
        // is the frame plus 7.
        animator.frame = 2;
        assertTrue(standsOn(animator, 5, 2));
        animator.frame = 7;
        assertTrue(standsOn(animator, 5, 14));
    }
}
