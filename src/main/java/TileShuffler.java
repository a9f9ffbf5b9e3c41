/**
 * Lays out a square grid of tiles from a sprite sheet so that, rotated into a diagonal screen
 * projection, the grid covers the whole display. It also produces an order array that lists every
 * grid index once, for visiting the tiles in sequence. The constructor measures the screen and a
 * tile cell, sizes the grid and calls shuffle. shuffle resets the counters and refills order from
 * one of six patterns, never repeating the pattern it picked last time. toScreenX and toScreenY
 * convert a column and row into screen coordinates.
 */
public final class TileShuffler {
    Sprite tileSheet;
    int width;
    int height;
    int moveCount = 0;
    int stepCount = 0;
    int[] order;
    private int lastPattern = -1;
    int cols;
    int rows;
    private int tileW;
    private int tileH;
    int offsetX;
    int offsetY;
    int selected;

    public TileShuffler() {
        this.tileSheet = Resources.getSprite(786433);
        this.tileSheet.setFrame(0, 1, false);
        Resources.getSprite(786440);
        this.width = Game.getWidth();
        this.height = Game.getHeight();
        this.offsetX = this.tileSheet.info[2] >> 1;
        this.offsetY = this.tileSheet.info[3] >> 1;
        // Tile width and height are read from cells 4 and 5 of the sheet's last sequence (info[4]
        // - 1), and then the sheet is put back on sequence 0.
        this.tileSheet.setSequence(this.tileSheet.info[4] - 1);
        this.tileW = this.tileSheet.getCell(0, 4);
        this.tileH = this.tileSheet.getCell(0, 5);
        this.tileSheet.setSequence(0);
        // Both counts use the same formula on tileW, so the grid is always square. For a 240 by
        // 320 screen with tileW 20, this gives 3 * 560 / 80 + 2 = 23, and order holds 529 entries.
        this.cols = 3 * (this.height + this.width) / (4 * this.tileW) + 2;
        this.rows = 3 * (this.height + this.width) / (4 * this.tileW) + 2;
        this.order = new int[this.rows * this.cols];
        this.shuffle();
    }

    final int toScreenX(int column, int row) {
        // Column and row move along different diagonals. A column step moves tileW right and tileW
        // up, while a row step moves tileH right and tileH down.
        return this.tileH * row + this.tileW * column - (this.height >> 1) - 4 * this.offsetX;
    }

    final int toScreenY(int column, int row) {
        return this.tileH * row - this.tileW * column + (this.height >> 1) - 2 * this.offsetY;
    }

    public final void shuffle() {
        this.moveCount = 0;
        this.stepCount = 0;
        this.selected = -1;

        // choose an ordering pattern other than the previous one
        int pattern;
        // lastPattern starts at -1, so the first draw is always accepted.
        do {
            pattern = Random.nextInt() % 6;
        } while(pattern == this.lastPattern);

        this.lastPattern = pattern;
        int pos = 0;
        int count = this.rows * this.cols;
        switch (pattern) {
            case 0:
                for (pos = 0; pos < count; pos++) {
                    this.order[pos] = pos;
                }
                break;
            case 1:
                pos = 0;
                for (int even = 0; even < count; even += 2) {
                    this.order[pos++] = even;
                }
                for (int odd = 1; odd < count; odd += 2) {
                    this.order[pos++] = odd;
                }
                break;
            case 2:
                int i;
                for (i = 0; i < count; i++) {
                    this.order[i] = i;
                }
                // Pattern 2 starts from the identity and makes 100 random swaps, so order stays a
                // permutation wherever the swaps land.
                for (i = 0; i < 100; ++i) {
                    int first = Random.nextInt() % count;
                    int second = Random.nextInt() % count;
                    int swap = this.order[first];
                    this.order[first] = this.order[second];
                    this.order[second] = swap;
                }
                break;
            case 3:
                pos = 0;
                for (int row = 0; row < this.rows; ++row) {
                    for (int col = 0; col < this.cols; ++col) {
                        // Transposes the grid. The result stays a permutation of 0 to count - 1
                        // only because rows equals cols.
                        this.order[pos++] = col * this.cols + row;
                    }
                }
                break;
            case 4:
                pos = 0;

                int line;
                for (line = 0; line < this.rows; line += 2) {
                    for (int cell = line * this.cols; cell < (line + 1) * this.cols; cell++) {
                        this.order[pos++] = cell;
                    }
                }

                for (line = 1; line < this.rows; line += 2) {
                    for (int cell = line * this.cols; cell < (line + 1) * this.cols; cell++) {
                        this.order[pos++] = cell;
                    }
                }
                break;
            case 5:
                pos = 0;

                int column;
                for (column = 0; column < this.cols; column += 2) {
                    // Steps through the array by rows to walk down one column, which again relies
                    // on rows equalling cols.
                    for (int start = 0; start < count; start += this.rows) {
                        this.order[pos++] = start + column;
                    }
                }

                for (column = 1; column < this.cols; column += 2) {
                    for (int start = 0; start < count; start += this.rows) {
                        this.order[pos++] = start + column;
                    }
                }
        }

    }
}
