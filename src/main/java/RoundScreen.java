/*
 * Runs a timed round screen on top of BaseScreen. start picks a random duration and enters playing
 * state 1 (with a menu opened for the callback) or state 2 (without one). update ends play once
 * elapsed reaches that duration, and advance moves from playing into state 3 or 5. After play
 * ends, state 4 lasts 5000 before the screen returns to idle state 0.
 */
import javax.microedition.lcdui.Graphics;

final class RoundScreen extends BaseScreen {
    final Menu menu;
    private int timeout;
    boolean finished;
    boolean paused = false;
    private Sprite background;

    public RoundScreen() {
        this.setState(0);
        this.background = Resources.getSprite(393390);
        this.menu = new Menu(4);
    }

    public final void start(Callback callback, int itemIndex) {
        // With a non-negative draw the timeout falls between 5000 and 59999. For example, a draw
        // of 12345 gives 12345 + 5000 = 17345.
        this.timeout = Random.nextInt() % 55000 + 5000;
        this.finished = false;
        Game.reset();
        if (callback != null) {
            this.menu.open(itemIndex, callback, 4, 0);
            this.setState(1);
        } else {
            this.setState(2);
        }

    }

    public final void onKey(int key) {
    }

    public final void advance() {
        if (this.state == 1) {
            this.setState(3);
            this.menu.setMode(3);
        } else if (this.state == 2) {
            this.setState(5);
        }

    }

    public final void paintFrame(Graphics g, int x, int y, boolean highlighted) {
        // In states 3 and above, the base frame is painted with visibility switched off, and
        // visibility is switched back on afterwards.
        if (this.state >= 3) {
            this.setVisible(false);
        }

        if (this.menu.mode == 4) {
            highlighted = false;
        }

        if (this.background != null) {
            this.background.paint(g, x, y);
        }

        super.paintFrame(g, x, y, highlighted);
        if (this.state >= 3) {
            this.setVisible(true);
        }

    }

    protected final void paintOverlay(Graphics g, int x, int y) {
        this.overlay.setFrame(0);
        // The overlay animates only while playing; otherwise it is frozen at time 0.
        this.overlay.paint(g, x, y, this.isPlaying() ? this.elapsed : 0);
    }

    public final void onShow() {
    }

    public final int update(int delta) {
        super.update(delta);
        if (this.isPlaying()) {
            if (this.elapsed >= this.timeout) {
                this.finished = true;
                this.setState(4);
                this.menu.setMode(0);
            }
        } else if (this.state == 4) {
            if (this.elapsed >= 5000) {
                this.setState(0);
            }
        } else if (this.state == 3 && !this.menu.isActive()) {
            this.setState(4);
        }

        return 0;
    }

    private boolean isPlaying() {
        return this.state == 1 || this.state == 2;
    }
}
