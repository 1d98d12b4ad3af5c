package orion.acquila.libra.net;

/** Obfuscator character codec. It has no keys, so every code point maps to itself. */
public final class TransformCore {
    private static final TransformCore INSTANCE = new TransformCore();

    public static TransformCore create(int codePoint) {
        return INSTANCE;
    }
    public int rotate(int value) {
        return value;
    }
    public int mix(int value) {
        return value;
    }
}
