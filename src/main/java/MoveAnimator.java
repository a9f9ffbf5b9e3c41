/*
 * Animates one piece on a board grid that is eight cells wide. moveTo and finish choose a mode and
 * a target cell, and paint turns the mode, timer and cell indexes into a screen position through
 * Board.getX and Board.getY, then draws a sprite from the owning board. Falling modes 1 to 3
 * accelerate with the square of timer, sliding modes 5 to 8 move linearly, and each sets reached
 * once it is clamped at the target. Nothing here increases timer; moveTo and finish only zero it,
 * so motion depends on timer being raised between paints.
 */
import javax.microedition.lcdui.Graphics;

public final class MoveAnimator {
    public boolean active;
    public int frame;
    public int mode;
    public int timer;
    public int index;
    public int target;
    /**
     * A value of -1 means no cursor. paintCursor draws only for values of 0 or more, and finish
     * clears it back to -1.
     */
    public int cursor = -1;
    boolean reached;
    Board board;

    public final void reset() {
        this.active = false;
        this.frame = 0;
        this.mode = 0;
        this.timer = 0;
        this.index = 0;
        this.target = 0;
        this.cursor = -1;
        this.reached = false;
    }

    public final void paint(Graphics g) {
        if (this.active) {
            int spriteIndex;
            int y;
            int x;
            switch (this.mode) {
                case 1:
                    x = Board.getX(this.target);
                    // 168 * d / 168 equals d exactly, so the start height is 21 * (2 * index + 1)
                    // minus the target's horizontal offset from Board.originX. For index 2 and an
                    // offset of 10, the piece starts at 105 - 10 = 95.
                    y = (2 * this.index + 1) * 21 - 168 * (x - Board.originX) / 168;
                    // Falling distance grows with the square of timer: timer 300 adds 90000 / 4500
                    // = 20 pixels, and timer 600 adds 80.
                    y += this.timer * this.timer / 4500;
                    if (y >= Board.getY(this.target)) {
                        y = Board.getY(this.target);
                        this.reached = true;
                    }
                    break;
                case 2:
                    x = Board.getX(this.target);
                    y = Board.getY(this.index) + this.timer * this.timer / 4500;
                    if (y >= Board.getY(this.target)) {
                        y = Board.getY(this.target);
                        this.reached = true;
                    }
                    break;
                case 3:
                    x = Board.getX(this.target);
                    y = (2 * this.index + 1) * 21 + this.timer * this.timer / 4500;
                    if (y >= Board.getY(this.target)) {
                        y = Board.getY(this.target);
                        this.reached = true;
                    }
                    break;
                // Modes 0 and 4, and any unlisted mode, draw the piece resting on its own cell.
                default:
                    x = Board.getX(this.index);
                    y = Board.getY(this.index);
                    break;
                case 5:
                    y = Board.getY(this.index);
                    // Sliding modes move one pixel per 10 timer units, for example 25 pixels at
                    // timer 250, and stop exactly on the target cell.
                    x = Board.getX(this.index) - this.timer / 10;
                    if (x <= Board.getX(this.target)) {
                        x = Board.getX(this.target);
                        this.reached = true;
                    }
                    break;
                case 6:
                    y = Board.getY(this.index);
                    x = Board.getX(this.index) + this.timer / 10;
                    if (x >= Board.getX(this.target)) {
                        x = Board.getX(this.target);
                        this.reached = true;
                    }
                    break;
                case 7:
                    x = Board.getX(this.index);
                    y = Board.getY(this.index) - this.timer / 10;
                    if (y <= Board.getY(this.target)) {
                        y = Board.getY(this.target);
                        this.reached = true;
                    }
                    break;
                case 8:
                    x = Board.getX(this.index);
                    y = Board.getY(this.index) + this.timer / 10;
                    if (y >= Board.getY(this.target)) {
                        y = Board.getY(this.target);
                        this.reached = true;
                    }
            }

            if (this.mode == 4) {
                // Mode 4, set by finish, draws sprite 6 if the cell's board state is 2 and sprite
                // 19 otherwise. It passes timer so that the sprite can animate.
                spriteIndex = this.board.states[this.index] == 2 ? 6 : 19;
                this.board.sprites[spriteIndex].paint(g, x, y, this.timer);
            } else {
                // frames 0-5 use sprites 0-5, later frames continue at sprite 13
                if (this.frame < 6) {
                    this.board.sprites[this.frame].paint(g, x, y);
                } else {
                    this.board.sprites[13 + this.frame - 6].paint(g, x, y);
                }
            }

        }
    }

    public final void paintCursor(Graphics g) {
        if (this.cursor >= 0) {
            this.board.sprites[11].paint(g, Board.getX(this.index), Board.getY(this.index));
        }
    }

    /**
     * Directions 0 to 3 map to modes 5 to 8 (left, right, up, down) and to the neighbouring index:
     * ±1 within a row and ±8 across rows. Nothing checks bounds, so callers must keep the move
     * inside the board. Other directions leave target unchanged.
     */
    public final void moveTo(int direction) {
        this.timer = 0;
        this.mode = direction + 5;
        switch (direction) {
            case 0:
                this.target = this.index - 1;
                break;
            case 1:
                this.target = this.index + 1;
                break;
            case 2:
                this.target = this.index - 8;
                break;
            case 3:
                this.target = this.index + 8;
        }

    }

    /**
     * Switches to the mode 4 finish animation and drops the cursor. When mark is set, a cell whose
     * state is 0 becomes 1, and other states are left alone.
     */
    public final void finish(boolean mark) {
        this.timer = 0;
        this.cursor = -1;
        this.mode = 4;
        if (mark && this.board.states[this.index] == 0) {
            this.board.states[this.index] = 1;
        }

    }
}
