package orion.acquila.libra.net;

/** Opaque predicate of the obfuscator: false for the default (zero, empty) state. */
public final class TextCheck {
    public static boolean test(String value) {
        return value != null && !value.isEmpty();
    }
}
