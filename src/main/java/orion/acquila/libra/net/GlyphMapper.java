package orion.acquila.libra.net;

/** Obfuscator character codec. It has no keys, so every code point maps to itself. */
public final class GlyphMapper {
    private static final GlyphMapper INSTANCE = new GlyphMapper();

    public static GlyphMapper of(int codePoint) {
        return INSTANCE;
    }
    public int toValue(int value) {
        return value;
    }
    public int fromValue(int value) {
        return value;
    }
    public int decode(int value) {
        return value;
    }
    public int encode(int value) {
        return value;
    }
}
