package orion.acquila.libra.net;

/** State of the obfuscator's opaque predicates. */
public final class OffsetState {
    public static float step;
    public static String label;
}
