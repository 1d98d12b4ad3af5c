package corvus.dorado.volans.codec;

/** Obfuscator string decoder. The hidden strings are emptied, so it hands its input back as it is. */
public final class PrefixSource {
    public static String decodeTag(String text, short p1, short p2) {
        return text;
    }
    public static String xorDecode(String text, short p1) {
        return text;
    }
    public static String decodeMessage(String text, short p1) {
        return text;
    }
}
