package orion.acquila.libra.net;

/** Obfuscator character codec. It has no keys, so every code point maps to itself. */
public final class TransformFactory {
    private static final TransformFactory INSTANCE = new TransformFactory();

    public static TransformFactory select(int codePoint) {
        return INSTANCE;
    }
    public int rotate(int value) {
        return value;
    }
    public int mix(int value) {
        return value;
    }
}
