package corvus.dorado.volans.codec;

/** Obfuscator character codec. It has no keys, so every code point maps to itself. */
public final class CharCodec {
    private static final CharCodec INSTANCE = new CharCodec();

    public static CharCodec forChar(int codePoint) {
        return INSTANCE;
    }
    public static CharCodec of(int codePoint) {
        return INSTANCE;
    }
    public int toValue(int value) {
        return value;
    }
    public int fromValue(int value) {
        return value;
    }
    public int toKey(int value) {
        return value;
    }
    public int fromKey(int value) {
        return value;
    }
    public int toCode(int value) {
        return value;
    }
    public int fromCode(int value) {
        return value;
    }
}
