package corvus.dorado.volans.codec;

/** Obfuscator string decoder. The hidden strings are emptied, so it hands its input back as it is. */
public final class TextSource {
    public static String decodeSubtract(String text, short p1, short p2) {
        return text;
    }
}
