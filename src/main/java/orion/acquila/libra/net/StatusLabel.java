package orion.acquila.libra.net;

/** State of the obfuscator's opaque predicates. */
public final class StatusLabel {
    public static String value;
}
