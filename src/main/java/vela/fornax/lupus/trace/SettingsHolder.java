package vela.fornax.lupus.trace;

/** State of the obfuscator's opaque predicates. */
public final class SettingsHolder {
    public static String label;
}
