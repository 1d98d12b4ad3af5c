package vela.fornax.lupus.trace;

/** State of the obfuscator's opaque predicates. */
public final class CounterHolder {
    public static int counter;
}
