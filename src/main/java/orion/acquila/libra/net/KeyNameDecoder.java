package orion.acquila.libra.net;

/** Obfuscator string decoder. The hidden strings are emptied, so it hands its input back as it is. */
public final class KeyNameDecoder {
    public static String decode(String text, short p1) {
        return text;
    }
}
