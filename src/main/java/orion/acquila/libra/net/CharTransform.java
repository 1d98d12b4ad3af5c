package orion.acquila.libra.net;

/** Obfuscator character codec. It has no keys, so every code point maps to itself. */
public final class CharTransform {
    private static final CharTransform INSTANCE = new CharTransform();

    public static CharTransform forCodePoint(int codePoint) {
        return INSTANCE;
    }
    public int decode(int value) {
        return value;
    }
    public int encode(int value) {
        return value;
    }
}
