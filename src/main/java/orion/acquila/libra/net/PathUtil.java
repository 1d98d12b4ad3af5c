/*
 * Converts a File to a Path through File.toPath and exposes a static double ratio.
 */
package orion.acquila.libra.net;

import java.io.File;
import java.nio.file.Path;

public final class PathUtil {
    public static double ratio;

    public static Path toPath(File f) {
        return f.toPath();
    }

}
