package orion.acquila.libra.net;

/** State of the obfuscator's opaque predicates. */
public final class LooperBootstrap {
    public static String buffer;
    public static int index;
    public static int lineIndex;
}
