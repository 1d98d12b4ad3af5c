/*
 * Mutable static defaults: a 20-second timeout, zero retries and a zero start time.
 */
package orion.acquila.libra.net;

public class SdkConfig2 {
    public static long TIMEOUT_MS = 20_000;
    public static int retryCount = 0;
    public static long startTime = 0;
}
