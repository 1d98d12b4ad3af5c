package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import java.io.File;
import java.nio.file.Path;

public final class StringDecoder {

    public static String decode(String s, short key) {
        int[] buffer = new int[s.length()];
        int i = 0;
        CharReader reader = new CharReader(s);

        while (reader.hasNext()) {
            int c = reader.nextChar();
            Transform t = Transform.select(c);
            int after = t.rotate(c);
            int doubledKey = key + key;
            buffer[i] = a_2.A(doubledKey, i, after, t);
            i++;
        }
        return new String(buffer, 0, i);
    }

    public static Path toPath(File file) {
        return file.toPath();
    }
    // A hidden string under a second key: emptied, so it is handed back as it is.
    public static String decode(String s, short key, short key2) { return s; }

    // Whether a text is there: not null and not empty.
    public static boolean isValid(String text) { return text != null && !text.isEmpty(); }
}
