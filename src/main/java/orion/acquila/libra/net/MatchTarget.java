package orion.acquila.libra.net;

/** State of the obfuscator's opaque predicates. */
public final class MatchTarget {
    public static String text;
}
