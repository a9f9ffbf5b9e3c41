import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet that the emulator runs. Its first startApp makes the canvas and the game's parts and
 * starts the loop, which hands each tick to update and each repaint to paint.
 */
public final class Game extends MIDlet implements Callback {
    /** The text that "tell a friend" sends. */
    static final int MESSAGE = 332;
    static Game instance;
    static Display canvas;
    static RoundScreen round;
    static Board board;
    static MoveAnimator animator;
    static TileShuffler shuffler;
    /** Whether the game canvas is on the display; false while the number form is up. */
    static boolean shown = true;
    /** Whether the SMS flow runs. */
    static boolean telling;
    private static String strings;

    protected final void startApp() {
        if (instance == null) {
            instance = this;
            canvas = new Display();
            round = new RoundScreen();
            board = new Board();
            animator = new MoveAnimator();
            animator.board = board;
            shuffler = new TileShuffler();
            Display.show(canvas);
            round.onShow();
        }
        canvas.start();
    }

    protected final void pauseApp() {
        canvas.stop();
    }

    protected final void destroyApp(boolean unconditional) {
        canvas.stop();
    }

    /** The string stored under id in /strings.txt, a line "id=text" each. */
    static String getString(int id) {
        if (strings == null) {
            strings = "\n" + new String(Resources.load("/strings.txt"));
        }
        String key = "\n" + id + "=";
        int start = strings.indexOf(key);
        if (start < 0) {
            return null;
        }
        start += key.length();
        int end = strings.indexOf('\n', start);
        return strings.substring(start, end < 0 ? strings.length() : end);
    }

    static int getWidth() {
        return canvas.getWidth();
    }

    static int getHeight() {
        return canvas.getHeight();
    }

    /** A round starts: a fresh board, the piece dropped onto its cell, and a new transition. */
    static void reset() {
        for (int i = 0; i < board.states.length; i++) {
            board.states[i] = 0;
        }
        int cell = animator.target;
        animator.reset();
        animator.target = cell;
        animator.mode = 3;
        animator.active = true;
        shuffler.shuffle();
    }

    /** Drops the pending key. */
    static void clear() {
        Display.key = 0;
    }

    /** true puts the game canvas back on the display; false marks it off while the form is up. */
    static void setBusy(boolean back) {
        shown = back;
        if (back) {
            Display.show(canvas);
        }
    }

    static void beginSend() {
        Display.sendStarted = true;
    }

    static void update(int delta, int key) {
        if (telling) {
            telling = SmsSender.update(key) == 0;
        } else if (key == Canvas.KEY_POUND) {
            SmsSender.setText(getString(MESSAGE));
            telling = true;
        } else if (key == Canvas.KEY_NUM1) {
            round.start(instance, 0);
        } else if (key == Canvas.KEY_NUM2) {
            round.start(null, 0);
        } else if (key == Canvas.KEY_NUM0) {
            round.advance();
        } else if (key != 0) {
            round.onKey(key);
            int action = canvas.getGameAction(key);
            // The piece takes keys only while it stands: before it, or after its finishing sprite.
            if (animator.active && (animator.mode == 0 || animator.mode == 4)) {
                if (action == Canvas.FIRE) {
                    animator.finish(true);
                } else if (action == Canvas.LEFT) {
                    move(0);
                } else if (action == Canvas.RIGHT) {
                    move(1);
                } else if (action == Canvas.UP) {
                    move(2);
                } else if (action == Canvas.DOWN) {
                    move(3);
                }
            }
        }
        round.update(delta);
        animator.timer += delta;
        if (animator.reached) {
            // The piece stands at its target, with its cursor on.
            int cell = animator.target;
            animator.reset();
            animator.index = cell;
            animator.target = cell;
            animator.cursor = cell;
            animator.active = true;
        }
        if (shuffler.stepCount < shuffler.order.length) {
            shuffler.stepCount += shuffler.cols;
        }
        Display.repaint = true;
    }

    /** Slides the piece; a move past the board's edge does not start. */
    private static void move(int direction) {
        animator.moveTo(direction);
        if (animator.target < 0 || animator.target >= board.states.length) {
            animator.mode = 0;
            animator.target = animator.index;
        }
    }

    static void paint(Graphics g) {
        round.paintFrame(g, 0, 0, true);
        animator.paint(g);
        animator.paintCursor(g);
        if (shuffler.stepCount < shuffler.order.length) {
            for (int i = 0; i < shuffler.stepCount; i++) {
                int column = shuffler.order[i] % shuffler.cols;
                int row = shuffler.order[i] / shuffler.cols;
                shuffler.tileSheet.paint(g, shuffler.toScreenX(column, row), shuffler.toScreenY(column, row));
            }
        }
        if (telling) {
            SmsSender.paint(g);
        }
    }
}
