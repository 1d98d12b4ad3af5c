package orion.acquila.libra.net;

/** State of the obfuscator's opaque predicates. */
public final class Limits {
    public static int counter;
}
