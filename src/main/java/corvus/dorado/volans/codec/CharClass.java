package corvus.dorado.volans.codec;

/** Obfuscator character codec. It has no keys, so every code point maps to itself. */
public final class CharClass {
    private static final CharClass INSTANCE = new CharClass();

    public static CharClass of(int codePoint) {
        return INSTANCE;
    }
    public static CharClass forCodePoint(int codePoint) {
        return INSTANCE;
    }
    public int toValue(int value) {
        return value;
    }
    public int fromValue(int value) {
        return value;
    }
    public int offset(int value) {
        return value;
    }
    public int mapChar(int value) {
        return value;
    }
    public int toCode(int value) {
        return value;
    }
    public int fromCode(int value) {
        return value;
    }
}
