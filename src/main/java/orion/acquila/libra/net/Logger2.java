package orion.acquila.libra.net;

/** State of the obfuscator's opaque predicates. */
public final class Logger2 {
    public static float state;

    public static void clearState(float value) {
        state = value - value;
    }
}
