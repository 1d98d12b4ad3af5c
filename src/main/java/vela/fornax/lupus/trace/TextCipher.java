package vela.fornax.lupus.trace;

/** Obfuscator string decoder. The hidden strings are emptied, so it hands its input back as it is. */
public final class TextCipher {
    public static String decodeWithKeys(String text, short p1, short p2) {
        return text;
    }
    public static String decodeName(String text, short p1, short p2) {
        return text;
    }
    public static String decodeClassName(String text, short p1) {
        return text;
    }
    public static String decodeLabel(String text, short p1, short p2) {
        return text;
    }
    public static String decodeTypeName(String text, short p1) {
        return text;
    }
}
