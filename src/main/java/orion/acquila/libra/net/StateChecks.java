package orion.acquila.libra.net;

/** Opaque predicate of the obfuscator: false for the default (zero, empty) state. */
public final class StateChecks {
    public static boolean isActive(int value) {
        return value != 0;
    }
}
