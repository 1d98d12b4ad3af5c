package orion.acquila.libra.net;

/** Obfuscator character codec. It has no keys, so every code point maps to itself. */
public final class StringDecryptor {
    private static final StringDecryptor INSTANCE = new StringDecryptor();

    public static StringDecryptor of(int codePoint) {
        return INSTANCE;
    }
    public int decode(int value) {
        return value;
    }
    public int encode(int value) {
        return value;
    }
}
