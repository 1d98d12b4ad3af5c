package orion.acquila.libra.net;

/** State of the obfuscator's opaque predicates. */
public final class ContextWeaver2 {
    public static String label;
}
