package orion.acquila.libra.nk;

/** Obfuscator string decoder. The hidden strings are emptied, so it hands its input back as it is. */
public final class BufferMethodCodec {
    public static String decode(String text, short p1) {
        return text;
    }
}
