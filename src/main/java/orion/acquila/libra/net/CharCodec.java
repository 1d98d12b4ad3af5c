/*
 * All four static lookups ignore their argument and return one shared instance, so codecs obtained
 * for different code points are the same object.
 */
package orion.acquila.libra.net;

/** Obfuscator character codec. It has no keys, so every code point maps to itself. */
public final class CharCodec {
    private static final CharCodec INSTANCE = new CharCodec();

    public static CharCodec of(int codePoint) {
        return INSTANCE;
    }
    public static CharCodec forChar(int codePoint) {
        return INSTANCE;
    }
    public static CharCodec forCodePoint(int codePoint) {
        return INSTANCE;
    }
    public static CharCodec forCode(int codePoint) {
        return INSTANCE;
    }
    /**
     * Any int, negative or beyond the code point range, passes through unchanged, so chaining
     * these methods in any order gives back the input.
     */
    public int decode(int value) {
        return value;
    }
    public int encode(int value) {
        return value;
    }
    public int toCode(int value) {
        return value;
    }
    public int fromCode(int value) {
        return value;
    }
    public int toValue(int value) {
        return value;
    }
    public int fromValue(int value) {
        return value;
    }
    /**
     * Returns the very string it was given, null included, and ignores both short arguments.
     */
    public static String decodeChars(String text, short p1, short p2) {
        return text;
    }
    public int fromOrdinal(int value) {
        return value;
    }
    public int toOrdinal(int value) {
        return value;
    }
}
