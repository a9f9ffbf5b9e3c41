import java.io.IOException;
import java.io.InputStream;
import javax.microedition.lcdui.Image;

/**
 * Reads the game's resources from the classpath root: a sprite's data as "/id.txt", a text of ints,
 * and its image as "/id.png".
 */
final class Resources {

    /** The resource's bytes, or null when there is no such resource. */
    static byte[] load(String name) {
        InputStream in = Resources.class.getResourceAsStream(name);
        if (in == null) {
            return null;
        }
        try {
            byte[] data = new byte[1024];
            int length = 0;
            int read;
            while ((read = in.read(data, length, data.length - length)) > 0) {
                length += read;
                if (length == data.length) {
                    byte[] larger = new byte[length * 2];
                    System.arraycopy(data, 0, larger, 0, length);
                    data = larger;
                }
            }
            in.close();
            byte[] result = new byte[length];
            System.arraycopy(data, 0, result, 0, length);
            return result;
        } catch (IOException e) {
            return null;
        }
    }

    /** The sprite stored under id, or null when its data is absent. */
    static Sprite getSprite(int id) {
        byte[] text = load("/" + id + ".txt");
        if (text == null) {
            return null;
        }
        int[] data = new int[text.length / 2 + 1];
        int count = 0;
        int value = 0;
        boolean digits = false;
        boolean negative = false;
        for (int i = 0; i <= text.length; i++) {
            int c = i < text.length ? text[i] : ' ';
            if (c >= '0' && c <= '9') {
                value = value * 10 + c - '0';
                digits = true;
            } else if (c == '-') {
                negative = true;
            } else {
                if (digits) {
                    data[count++] = negative ? -value : value;
                }
                value = 0;
                digits = false;
                negative = false;
            }
        }
        try {
            return new Sprite(data, Image.createImage("/" + id + ".png"));
        } catch (IOException e) {
            return null;
        }
    }
}
