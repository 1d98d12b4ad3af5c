/*
 * Holds a 15-second default timeout as a Kotlin Duration, kept in its packed long form.
 */
package eu.sydania.lite.common.core;

public abstract class TimeoutConfig {
    public static final long DEFAULT_TIMEOUT;

    static {
        kotlin.time.Duration.Companion companion = kotlin.time.Duration.Companion;
        DEFAULT_TIMEOUT = kotlin.time.DurationKt.toDuration(15, kotlin.time.DurationUnit.SECONDS);
    }
}
