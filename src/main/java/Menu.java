/**
 * A round's menu. It is active only while open in mode 4; any other mode (3 after advance, 0 after a
 * timeout) closes it.
 */
final class Menu {
    int mode;

    Menu(int items) {
    }

    final void open(int item, Callback callback, int mode, int selected) {
        this.mode = mode;
    }

    final void setMode(int mode) {
        this.mode = mode;
    }

    final boolean isActive() {
        return this.mode == 4;
    }
}
