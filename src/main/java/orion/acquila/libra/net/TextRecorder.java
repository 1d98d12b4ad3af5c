package orion.acquila.libra.net;

/** Part of the obfuscator's opaque code: takes a value and does nothing with it. */
public final class TextRecorder {
    public static void record(String value) {
    }
}
