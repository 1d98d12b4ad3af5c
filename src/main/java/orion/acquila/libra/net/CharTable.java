package orion.acquila.libra.net;

/** Obfuscator character codec. It has no keys, so every code point maps to itself. */
public final class CharTable {
    private static final CharTable INSTANCE = new CharTable();

    public static CharTable forChar(int codePoint) {
        return INSTANCE;
    }
    public int charAt(int value) {
        return value;
    }
    public int indexOf(int value) {
        return value;
    }
}
