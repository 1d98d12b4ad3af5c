package orion.acquila.libra.net;

/** Opaque predicate of the obfuscator: false for the default (zero, empty) state. */
public final class TextFilter {
    public static boolean matches(String value) {
        return value != null && !value.isEmpty();
    }
    public static boolean accepts(String value) {
        return value != null && !value.isEmpty();
    }
}
