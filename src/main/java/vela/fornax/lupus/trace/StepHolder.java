package vela.fornax.lupus.trace;

/**
 * State of the obfuscator's decoy code in Bootstrap.
 */
public final class StepHolder {
    public static int step;
    public static String text = "";
}
