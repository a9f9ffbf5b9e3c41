import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A message box: a title and a text, answered with the soft keys. The left soft key (or FIRE) gives
 * the action in flags[0], the right soft key the one in flags[1]; -1 means that key does nothing.
 */
final class MenuItem {
    static final int LEFT_SOFT_KEY = -6;
    static final int RIGHT_SOFT_KEY = -7;
    static final int FIRE_KEY = -5;
    final int[] flags = {-1, -1};
    private boolean centered;
    private int margin;
    private String title;
    private int item;
    private String text;
    private int width;
    private int height;
    private int tapped;

    /** align 1 centres the lines, 0 puts them at the left; margin is the inner space in pixels. */
    final void setLayout(int align, int lines, int margin) {
        this.centered = align == 1;
        this.margin = margin;
    }

    final void setLabel(String title, Image icon, int style) {
        this.title = title;
    }

    /** item is what process reports with the action; text is the box's message. */
    final void setItems(int item, int count, String text, Image[] icons, int style) {
        this.item = item;
        this.text = text;
    }

    final void setBounds(int width, int height, boolean scroll) {
        this.width = width;
        this.height = height;
    }

    final void reset() {
        this.tapped = 0;
    }

    /** Returns {item, action} once the player answers, else null. A tap counts as its soft key. */
    final int[] process(int key) {
        if (this.tapped != 0) {
            key = this.tapped;
            this.tapped = 0;
        }
        int action = -1;
        if (key == LEFT_SOFT_KEY || key == FIRE_KEY) {
            action = this.flags[0];
        } else if (key == RIGHT_SOFT_KEY) {
            action = this.flags[1];
        }
        return action == -1 ? null : new int[] {this.item, action};
    }

    final void handlePointer(int x, int y) {
        this.tapped = x < this.width / 2 ? LEFT_SOFT_KEY : RIGHT_SOFT_KEY;
    }

    final void paint(Graphics g, int x, int y) {
        Font font = Font.getDefaultFont();
        g.setFont(font);
        g.setColor(0xFFFFFF);
        g.fillRect(x, y, this.width, this.height);
        g.setColor(0x000000);
        g.drawRect(x, y, this.width - 1, this.height - 1);
        int lineY = y + this.margin + 2;
        this.drawLine(g, this.title, x, lineY);
        lineY += 2 * font.getHeight();
        String rest = this.text == null ? "" : this.text;
        int inner = this.width - 2 * this.margin - 4;
        while (rest.length() > 0) {
            // Breaks at the last space that keeps the line inside the box.
            int end = rest.length();
            while (font.stringWidth(rest.substring(0, end)) > inner && rest.lastIndexOf(' ', end - 1) > 0) {
                end = rest.lastIndexOf(' ', end - 1);
            }
            this.drawLine(g, rest.substring(0, end), x, lineY);
            lineY += font.getHeight();
            rest = rest.substring(end).trim();
        }
    }

    private void drawLine(Graphics g, String line, int x, int y) {
        if (this.centered) {
            g.drawString(line, x + this.width / 2, y, Graphics.TOP | Graphics.HCENTER);
        } else {
            g.drawString(line, x + this.margin + 2, y, Graphics.TOP | Graphics.LEFT);
        }
    }
}
