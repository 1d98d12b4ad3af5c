package vela.fornax.lupus.trace;

/** State of the obfuscator's opaque predicates. */
public final class StepHolder {
    public static int step;
    public static String text;
}
