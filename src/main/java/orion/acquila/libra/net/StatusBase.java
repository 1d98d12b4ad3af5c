package orion.acquila.libra.net;

/** State of the obfuscator's opaque predicates. */
public final class StatusBase {
    public static int value;
}
