package orion.acquila.libra.net;

/** Part of the obfuscator's opaque code: takes a value and does nothing with it. */
public final class StringProbe {
    public static void probe(String value) {
    }
}
