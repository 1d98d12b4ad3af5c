package orion.acquila.libra.net;

/** Opaque predicate of the obfuscator: false for the default (zero, empty) state. */
public final class FilterCheck {
    public static boolean test(int value) {
        return value != 0;
    }
}
