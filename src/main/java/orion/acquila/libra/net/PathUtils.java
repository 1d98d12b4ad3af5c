package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import java.io.File;
import java.nio.file.Path;

public final class PathUtils {

    public static Path toPath(File file) {
        return file.toPath();
    }

    public static String decodeText(String s, short key0, short key1) {
        int[] buf = new int[s.length()];
        CharReader reader = new CharReader(s);
        int i = 0;
        while (reader.hasNext()) {
            int cp = reader.nextChar();
            Transform id = Transform.select(cp);
            int v = a_2.h(key0 & i, key0 | i, id.rotate(cp), key1, id);
            buf[i] = v;
            i++;
        }
        return new String(buf, 0, i);
    }
    // A hidden string under one key: emptied, so it is handed back as it is.
    public static String decodeText(String s, short key0) { return s; }
}
