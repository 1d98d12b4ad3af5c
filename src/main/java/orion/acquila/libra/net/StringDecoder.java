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

}
