import javax.microedition.lcdui.Graphics;

/**
 * A game screen: its state and the milliseconds spent in it, its frame and an overlay (sprite
 * 393391) that is painted only while the screen is visible.
 */
abstract class BaseScreen {
    static final int OVERLAY = 393391;
    int state;
    int elapsed;
    Sprite overlay = Resources.getSprite(OVERLAY);
    private boolean visible = true;

    final void setState(int state) {
        this.state = state;
        this.elapsed = 0;
    }

    public int update(int delta) {
        this.elapsed += delta;
        return 0;
    }

    final void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** Paints the frame's border, white or, when highlighted, yellow; then the overlay if visible. */
    public void paintFrame(Graphics g, int x, int y, boolean highlighted) {
        g.setColor(highlighted ? 0xFFFF00 : 0xFFFFFF);
        g.drawRect(x, y, Game.getWidth() - 1, Game.getHeight() - 1);
        if (this.visible) {
            this.paintOverlay(g, x, y);
        }
    }

    protected abstract void paintOverlay(Graphics g, int x, int y);
}
