package vela.fornax.lupus.trace;

/** Obfuscator string decoder. The hidden strings are emptied, so it hands its input back as it is. */
public final class KeyedDecoder {
    public static String decodeShifted(String text, short p1) {
        return text;
    }
    public static String decodePair(String text, short p1, short p2) {
        return text;
    }
    public static String decodeReversed(String text, short p1) {
        return text;
    }
    public static String decodeMixed(String text, short p1, short p2) {
        return text;
    }
}
