package orion.acquila.libra.net;

/** State of the obfuscator's opaque predicates. */
public final class XResultsHandler3 {
    public static String label;
}
