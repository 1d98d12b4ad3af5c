package orion.acquila.libra.net;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class FileUtils {

    public static double scale;
    public static byte[] readFileBytes(Path path) throws IOException {
        return Files.readAllBytes(path);
    }
}
