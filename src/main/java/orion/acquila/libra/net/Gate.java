package orion.acquila.libra.net;

/** Opaque predicate of the obfuscator: false for the default (zero, empty) state. */
public final class Gate {
    public static boolean isOpen(int value) {
        return value != 0;
    }
}
