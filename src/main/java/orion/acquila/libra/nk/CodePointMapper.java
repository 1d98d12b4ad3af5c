package orion.acquila.libra.nk;

/** Obfuscator character codec. It has no keys, so every code point maps to itself. */
public final class CodePointMapper {
    private static final CodePointMapper INSTANCE = new CodePointMapper();

    public static CodePointMapper of(int codePoint) {
        return INSTANCE;
    }
    public int toValue(int value) {
        return value;
    }
    public int fromValue(int value) {
        return value;
    }
}
