package orion.acquila.libra.net;

/** Opaque predicate of the obfuscator: false for the default (zero, empty) state. */
public final class IntChecks {
    public static boolean isValid(int value) {
        return value > 0;
    }
}
