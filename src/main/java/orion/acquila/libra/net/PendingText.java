package orion.acquila.libra.net;

/** State of the obfuscator's opaque predicates. */
public final class PendingText {
    public static String text;
    public static int count;
}
