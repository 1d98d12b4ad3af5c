package vela.fornax.lupus.trace;

/**
 * Steps of the obfuscator's decoy code in Bootstrap.
 */
public final class AnglePhaseUtil {
    /** Turns the shared phase by the angle, in degrees. */
    public static void advancePhase(float degrees) {
        Defaults.ratio = (Defaults.ratio + degrees) % 360f;
    }

    /** Empties the shared text when the value is below one. */
    public static void clearTextIfSmall(float value) {
        if (Math.abs(value) < 1f) {
            TextHolder.text = "";
        }
    }
}
