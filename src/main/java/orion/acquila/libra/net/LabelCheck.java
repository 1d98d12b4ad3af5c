package orion.acquila.libra.net;

/** Opaque predicate of the obfuscator: false for the default (zero, empty) state. */
public final class LabelCheck {
    public static boolean test(String value) {
        return value != null && !value.isEmpty();
    }
}
