package vela.fornax.lupus.trace;

/** Obfuscator character codec. It has no keys, so every code point maps to itself. */
public final class CharShifter {
    private static final CharShifter INSTANCE = new CharShifter();

    public static CharShifter of(int codePoint) {
        return INSTANCE;
    }
    public int toIndex(int value) {
        return value;
    }
    public int fromIndex(int value) {
        return value;
    }
}
