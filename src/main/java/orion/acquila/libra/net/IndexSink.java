package orion.acquila.libra.net;

/** Part of the obfuscator's opaque code: takes a value and does nothing with it. */
public final class IndexSink {
    public static void accept(int value) {
    }
}
