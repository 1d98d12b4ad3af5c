package orion.acquila.libra.net;

import java.util.function.ToIntFunction;
import java.util.stream.IntStream;
import java.util.stream.Stream;

public final class StreamUtils {
    public static IntStream mapIntStream(Stream stream, ToIntFunction toIntFunc) {
        return stream.mapToInt(toIntFunc);
    }

    public static Object byteOfImpl(int i, Object... args) {
        if (i % (SeedMixer.nextInt() ^ 0x3ab574e5) != 2) {
            return null;
        }
        return Byte.valueOf((byte) ((((Integer) args[0]).intValue() >> (((Integer) args[1]).intValue() * 8)) & 255));
    }

    public static byte byteOf(int value, int byteIndex) {
        return ((Byte) byteOfImpl(115528, Integer.valueOf(value), Integer.valueOf(byteIndex))).byteValue();
    }
}
