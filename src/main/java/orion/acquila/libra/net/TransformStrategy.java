package orion.acquila.libra.net;

/** Obfuscator character codec. It has no keys, so every code point maps to itself. */
public final class TransformStrategy {
    private static final TransformStrategy INSTANCE = new TransformStrategy();

    public static TransformStrategy select(int codePoint) {
        return INSTANCE;
    }
    public int rotate(int value) {
        return value;
    }
    public int mix(int value) {
        return value;
    }
}
