package vela.fornax.lupus.trace;

/**
 * Switch of the obfuscator's decoy code in Bootstrap.
 */
public final class AppBootstrap {
    static boolean disabled;

    public static boolean isDisabled() {
        return disabled;
    }
}
