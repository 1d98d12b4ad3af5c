package orion.acquila.libra.net;

/** Opaque predicate of the obfuscator: false for the default (zero, empty) state. */
public final class RatioCheck {
    public static boolean test(float value) {
        return value != 0f;
    }
}
