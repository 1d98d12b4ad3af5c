package vela.fornax.lupus.trace;

/** Obfuscator string decoder. The hidden strings are emptied, so it hands its input back as it is. */
public final class TokenCipher {
    public static String decode(String text, short p1) {
        return text;
    }
    public static String decodeName(String text, short p1, short p2) {
        return text;
    }
    public static String decodeMessage(String text, short p1, short p2) {
        return text;
    }
    public static String decodeClassName(String text, short p1, short p2) {
        return text;
    }
}
