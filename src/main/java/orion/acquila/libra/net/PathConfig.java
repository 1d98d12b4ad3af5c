package orion.acquila.libra.net;

/** State of the obfuscator's opaque predicates. */
public final class PathConfig {
    public static String lastPath;
}
