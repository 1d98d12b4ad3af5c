/*
 * The three static lookups ignore their code point and return the single instance created at class
 * load, so results can be compared by identity.
 */
package orion.acquila.libra.net;

/** Obfuscator character codec. It has no keys, so every code point maps to itself. */
public final class CharMapper {
    private static final CharMapper INSTANCE = new CharMapper();

    public static CharMapper of(int codePoint) {
        return INSTANCE;
    }
    public static CharMapper forCodePoint(int codePoint) {
        return INSTANCE;
    }
    public static CharMapper forChar(int codePoint) {
        return INSTANCE;
    }
    /**
     * Each instance method returns its argument as is, so a toValue then fromValue round trip, or
     * any other pairing, yields the input.
     */
    public int toValue(int value) {
        return value;
    }
    public int fromValue(int value) {
        return value;
    }
    public int toIndex(int value) {
        return value;
    }
    public int fromIndex(int value) {
        return value;
    }
    public int decode(int value) {
        return value;
    }
    public int encode(int value) {
        return value;
    }
    public int toChar(int value) {
        return value;
    }
}
