package orion.acquila.libra.net;

/** State of the obfuscator's opaque predicates. */
public final class ErrorCodeTable {
    public static int one;
    public static int eleven;
}
