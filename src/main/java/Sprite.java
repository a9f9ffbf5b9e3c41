import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An image cut into frames. Its data is info (image width, image height, frame width, frame height,
 * number of sequences), then per sequence its frame count and milliseconds per frame, then six cells
 * per frame: source x, source y, draw offset x, draw offset y, width, height.
 */
final class Sprite {
    final int[] info = new int[5];
    private final int[][] sequences;
    private final Image image;
    private int sequence;
    private int frame;
    private boolean loop = true;

    Sprite(int[] data, Image image) {
        this.image = image;
        System.arraycopy(data, 0, this.info, 0, 5);
        this.sequences = new int[this.info[4]][];
        int pos = 5;
        for (int i = 0; i < this.sequences.length; i++) {
            this.sequences[i] = new int[2 + data[pos] * 6];
            System.arraycopy(data, pos, this.sequences[i], 0, this.sequences[i].length);
            pos += this.sequences[i].length;
        }
    }

    final void setSequence(int sequence) {
        this.sequence = sequence;
    }

    final void setFrame(int frame) {
        this.frame = frame;
    }

    /** Sets sequence and frame; loop tells whether a timed paint wraps or stops on the last frame. */
    final void setFrame(int sequence, int frame, boolean loop) {
        this.sequence = sequence;
        this.frame = frame;
        this.loop = loop;
    }

    final int getCell(int frame, int cell) {
        return this.sequences[this.sequence][2 + frame * 6 + cell];
    }

    final void paint(Graphics g, int x, int y) {
        this.paintFrame(g, x, y, this.frame);
    }

    /** Plays the current sequence from the current frame, time milliseconds in. */
    final void paint(Graphics g, int x, int y, int time) {
        int count = this.sequences[this.sequence][0];
        int frame = this.frame + time / this.sequences[this.sequence][1];
        if (this.loop) {
            frame %= count;
        } else if (frame >= count) {
            frame = count - 1;
        }
        this.paintFrame(g, x, y, frame);
    }

    private void paintFrame(Graphics g, int x, int y, int frame) {
        g.drawRegion(this.image, this.getCell(frame, 0), this.getCell(frame, 1), this.getCell(frame, 4),
                this.getCell(frame, 5), 0, x + this.getCell(frame, 2), y + this.getCell(frame, 3),
                Graphics.TOP | Graphics.LEFT);
    }
}
