package vela.fornax.lupus.trace;

/** Obfuscator character codec. It has no keys, so every code point maps to itself. */
public final class CharCodec {
    private static final CharCodec INSTANCE = new CharCodec();

    public static CharCodec forCodePoint(int codePoint) {
        return INSTANCE;
    }
    public int toOrdinal(int value) {
        return value;
    }
    public int fromOrdinal(int value) {
        return value;
    }
}
