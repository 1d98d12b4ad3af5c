package eu.sydania.lite.common.core;

import kotlinx.datetime.TimeZone;

public abstract class TimeZones {
    public static final TimeZone cet;
    /** The device's own zone. */
    public static final TimeZone current = kotlinx.datetime.TimeZone.Companion.currentSystemDefault();

    static {
        // TimeZone.of throws on an unknown id, which would fail class initialization.
        final TimeZone of = kotlinx.datetime.TimeZone.Companion.of("CET");
        cet = of;
        // Resolved eagerly; the result is not kept.
        kotlinx.datetime.TimeZone.Companion.of("Atlantic/Reykjavik");
    }
}
