package orion.acquila.libra.net;

/** State of the obfuscator's opaque predicates. */
public final class WindowState {
    public static int size;
    public static Object ref;
}
