package orion.acquila.libra.net;

/** Opaque predicate of the obfuscator: false for the default (zero, empty) state. */
public final class Conditions {
    public static boolean holds(int value) {
        return value != 0;
    }
}
