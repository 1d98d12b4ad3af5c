package orion.acquila.libra.net;

/** State of the obfuscator's opaque predicates. */
public final class Labels {
    public static String text;
    public static int flag;
}
