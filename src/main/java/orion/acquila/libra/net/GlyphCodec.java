/*
 * Identity character codec: each factory ignores its code point and returns one shared instance,
 * and each conversion returns its argument unchanged, so decode(encode(x)) equals x for any int.
 */
package orion.acquila.libra.net;

/** Obfuscator character codec. It has no keys, so every code point maps to itself. */
public final class GlyphCodec {
    /**
     * Created once at class load and returned by all three factories.
     */
    private static final GlyphCodec INSTANCE = new GlyphCodec();

    public static GlyphCodec forPoint(int codePoint) {
        return INSTANCE;
    }
    public static GlyphCodec of(int codePoint) {
        return INSTANCE;
    }
    public static GlyphCodec forCodePoint(int codePoint) {
        return INSTANCE;
    }
    public int toCode(int value) {
        return value;
    }
    public int fromCode(int value) {
        return value;
    }
    public int fromValue(int value) {
        return value;
    }
    public int toValue(int value) {
        return value;
    }
    public int decode(int value) {
        return value;
    }
    public int encode(int value) {
        return value;
    }
}
