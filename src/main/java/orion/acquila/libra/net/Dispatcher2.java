package orion.acquila.libra.net;

/** State of the obfuscator's opaque predicates. */
public final class Dispatcher2 {
    public static String text;
}
