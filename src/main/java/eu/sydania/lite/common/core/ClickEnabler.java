/*
 * Lets an action run at most once per one-second debounce window; any later call inside the window
 * only logs.
 */
package eu.sydania.lite.common.core;

import kotlin.jvm.functions.Function0;
import kotlinx.datetime.Instant;
import logging.Logger2;

public final class ClickEnabler {
    public final long debounceInterval;
    /**
     * Starts at 0, so the first click passes; only accepted clicks move it, so ignored clicks do
     * not extend the window.
     */
    public long lastClickTime;

    public ClickEnabler() {
        final kotlin.time.Duration.Companion converter = kotlin.time.Duration.Companion;
        final long duration = kotlin.time.DurationKt.toDuration(1, kotlin.time.DurationUnit.SECONDS);
        this.debounceInterval = duration;
    }

    public final void handleClick(final java.lang.String buttonId, Function0 action) {
        final Instant now = kotlinx.datetime.Clock.System.INSTANCE.now();
        final long currentTime = now.toEpochMilliseconds();
        final long timeDifference = currentTime - this.lastClickTime;
        // Example with a 1000 ms window: after a click is accepted at 5000, a click at 5600 gives
        // a difference of 600 and is ignored, while one at 6200 gives 1200 and runs.
        if (timeDifference > duration.Duration2.Companion.toLongMilliseconds(this.debounceInterval)) {
            this.lastClickTime = currentTime;
            action.invoke();
        } else {
            Logger2.log(null, 3, "ClickEnabler: Click ignored for button=" + buttonId + ", time difference: " + timeDifference, null);
        }
    }
}
