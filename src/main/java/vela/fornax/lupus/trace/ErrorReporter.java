package vela.fornax.lupus.trace;

/**
 * Reports a throwable that a background step of the PIN app caught.
 */
public final class ErrorReporter {
    public static void report(Throwable throwable) {
        AppLog.logException(throwable, false);
    }
}
