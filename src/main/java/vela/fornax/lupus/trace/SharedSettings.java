package vela.fornax.lupus.trace;

/** State of the obfuscator's opaque predicates. */
public final class SharedSettings {
    public static String defaultText;
}
