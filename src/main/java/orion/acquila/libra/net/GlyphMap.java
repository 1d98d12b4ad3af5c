package orion.acquila.libra.net;

/** Obfuscator character codec. It has no keys, so every code point maps to itself. */
public final class GlyphMap {
    private static final GlyphMap INSTANCE = new GlyphMap();

    public static GlyphMap forCodePoint(int codePoint) {
        return INSTANCE;
    }
    public static GlyphMap of(int codePoint) {
        return INSTANCE;
    }
    public int toValue(int value) {
        return value;
    }
    public int fromValue(int value) {
        return value;
    }
    public int indexOf(int value) {
        return value;
    }
    public int charAt(int value) {
        return value;
    }
}
