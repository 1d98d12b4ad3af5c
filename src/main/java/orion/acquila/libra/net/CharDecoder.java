package orion.acquila.libra.net;

/** Obfuscator character codec. It has no keys, so every code point maps to itself. */
public final class CharDecoder {
    private static final CharDecoder INSTANCE = new CharDecoder();

    public static CharDecoder select(int codePoint) {
        return INSTANCE;
    }
    public static String decode(String text, short p1) {
        return text;
    }
    public int rotate(int value) {
        return value;
    }
    public int mix(int value) {
        return value;
    }
}
