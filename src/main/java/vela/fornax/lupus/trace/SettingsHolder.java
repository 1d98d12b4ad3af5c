package vela.fornax.lupus.trace;

/**
 * State of the obfuscator's decoy code in Bootstrap.
 */
public final class SettingsHolder {
    public static String label;
}
