package orion.acquila.libra.net;

/** Part of the obfuscator's opaque code: takes a value and does nothing with it. */
public final class TextSink {
    public static void accept(String value) {
    }
    public static void put(String value) {
    }
}
