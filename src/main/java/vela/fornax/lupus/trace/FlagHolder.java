package vela.fornax.lupus.trace;

/** State of the obfuscator's opaque predicates. */
public final class FlagHolder {
    public static int count;
}
