package orion.acquila.libra.net;

/** State of the obfuscator's opaque predicates. */
public final class CheckAnchor {
    public static Object reference = new Object();
}
