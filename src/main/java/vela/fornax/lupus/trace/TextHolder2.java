package vela.fornax.lupus.trace;

/**
 * State of the obfuscator's decoy code in Bootstrap.
 */
public final class TextHolder2 {
    public static String text = "";
}
