package orion.acquila.libra.net;

/** State of the obfuscator's opaque predicates. */
public final class Entry {
    public static String text;
    public static int flag;
}
