package orion.acquila.libra.net;

/** State of the obfuscator's opaque predicates. */
public final class Sample {
    public static String text;
}
