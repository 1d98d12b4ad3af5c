/*
 * Enabled case of a FilterUtils state, carrying a duration stored as a raw long. Equality compares
 * the raw values through Duration2.equalsRaw, the hash uses Long.hashCode of the same long, and
 * toString wraps Duration2's formatted text as "Enabled(duration=...)".
 */
package app.transactionresult;

import app.auth.VerticalSpacer;
import app.support2.FilterUtils;
import duration.Duration2;

public final class EnabledState extends FilterUtils {

    /**
     * Raw Duration2 value; equals, hashCode and toString all read only this field.
     */
    public final long durationMillis;

    public EnabledState(long duration) {
        this.durationMillis = duration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnabledState)) {
            return false;
        }
        EnabledState enabledState = (EnabledState) obj;
        if (!Duration2.equalsRaw(this.durationMillis, enabledState.durationMillis)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Duration2.Companion duration = Duration2.Companion;
        return Long.hashCode(this.durationMillis);
    }

    @Override
    public final String toString() {
        return VerticalSpacer.concat("Enabled(duration=", Duration2.formatDuration(this.durationMillis), ")");
    }
}
