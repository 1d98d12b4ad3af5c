package orion.acquila.libra.net;

/** State of the obfuscator's opaque predicates. */
public final class Ll2tpDialer {
    public static int RETRY_LIMIT = 8;
}
