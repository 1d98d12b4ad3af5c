package orion.acquila.libra.net;

/** State of the obfuscator's opaque predicates. */
public final class StepState {
    public static float count;
}
