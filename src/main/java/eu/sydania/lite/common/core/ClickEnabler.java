package eu.sydania.lite.common.core;

import kotlin.jvm.functions.Function0;
import kotlinx.datetime.Instant;
import logging.Logger2;

/**
 * Drops clicks that come too soon after the last accepted one.
 */
public final class ClickEnabler {
    public final long debounceInterval;
    public long lastClickTime;

    public ClickEnabler() {
        final d7.a_2 converter = d7.b_2.b;
        final long duration = V6.a_2.E(1, d7.d.SECONDS);
        this.debounceInterval = duration;
    }

    public final void handleClick(final java.lang.String buttonId, Function0 action) {
        final Instant now = kotlinx.datetime.Clock.System.INSTANCE.now();
        final long currentTime = now.toEpochMilliseconds();
        // Ignored clicks leave lastClickTime alone, so the window counts from the last accepted
        // click.
        final long timeDifference = currentTime - this.lastClickTime;
        // Strictly greater, so a gap exactly equal to the threshold is ignored.
        if (timeDifference > d7.b_2.e(this.debounceInterval)) {
            // Set before the action runs, so a click still counts if the action throws.
            this.lastClickTime = currentTime;
            action.invoke();
        } else {
            Logger2.log(null, 3, "ClickEnabler: Click ignored for button=" + buttonId + ", time difference: " + timeDifference, null);
        }
    }
}
