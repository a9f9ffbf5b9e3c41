/**
 * The board that MoveAnimator draws on: 8 rows of 8 cells, 21 px each (168 px square), centred on
 * the game canvas. states holds 0, 1 or 2 per cell; sprites are the piece's, from ids 917504 on.
 */
final class Board {
    static final int SPRITES = 917504;
    static int originX;
    static int originY;
    final int[] states = new int[64];
    final Sprite[] sprites = new Sprite[20];

    Board() {
        originX = (Game.getWidth() - 168) / 2;
        originY = (Game.getHeight() - 168) / 2;
        for (int i = 0; i < this.sprites.length; i++) {
            this.sprites[i] = Resources.getSprite(SPRITES + i);
        }
    }

    static int getX(int cell) {
        return originX + cell % 8 * 21;
    }

    static int getY(int cell) {
        return originY + cell / 8 * 21;
    }
}
