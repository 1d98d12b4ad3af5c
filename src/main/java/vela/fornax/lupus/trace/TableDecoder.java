package vela.fornax.lupus.trace;

/** Obfuscator string decoder. The hidden strings are emptied, so it hands its input back as it is. */
public final class TableDecoder {
    public static String decodeForward(String text, short p1, short p2) {
        return text;
    }
    public static String decodeBackward(String text, short p1, short p2) {
        return text;
    }
}
