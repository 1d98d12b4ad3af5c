package vela.fornax.lupus.trace;

/** Obfuscator string decoder. The hidden strings are emptied, so it hands its input back as it is. */
public final class SwapDecoder {
    public static String decode(String text, short p1, short p2) {
        return text;
    }
}
