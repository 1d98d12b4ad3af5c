/*
 * Checked exception with a fixed message that carries a retry delay in seconds, parsed from a
 * string; null or non-numeric text gives 0.
 */
package app.codec;

public final class ServiceUnavailableException extends Exception {
    public final int retryAfterSeconds;

    public ServiceUnavailableException(String value) {
        super("Service Unavailable");
        int i;
        try {
            i = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            i = 0;
        }
        this.retryAfterSeconds = i;
    }
}
