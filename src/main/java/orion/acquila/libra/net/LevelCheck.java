package orion.acquila.libra.net;

/** Opaque predicate of the obfuscator: false for the default (zero, empty) state. */
public final class LevelCheck {
    public static boolean isSet(int value) {
        return value != 0;
    }
}
