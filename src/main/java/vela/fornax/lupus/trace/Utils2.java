package vela.fornax.lupus.trace;

/** Obfuscator string decoder. The hidden strings are emptied, so it hands its input back as it is. */
public final class Utils2 {
    public static String decodeMethodName(String text, short p1, short p2) {
        return text;
    }
    public static String decodeKey(String text, short p1, short p2) {
        return text;
    }
    public static String decodeXor(String text, short p1, short p2) {
        return text;
    }
}
