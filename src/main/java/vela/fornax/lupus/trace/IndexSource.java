package vela.fornax.lupus.trace;

/** State of the obfuscator's opaque predicates. */
public final class IndexSource {
    public static int index;
}
