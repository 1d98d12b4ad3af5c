package vela.fornax.lupus.trace;

/** State of the obfuscator's opaque predicates. */
public final class SharedState2 {
    public static int count;
}
