/*
 * Immutable pair of a percentage and an amount in cents, compared and hashed by value.
 */
package app.norvaNix;

import app.auth.VerticalSpacer;

public final class TipOption {
    public final long amountCents;
    public final double percentage;

    public TipOption(double percentage, long amountCents) {
        this.percentage = percentage;
        this.amountCents = amountCents;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TipOption)) {
            return false;
        }
        TipOption tipOption = (TipOption) obj;
        // Double.compare makes NaN equal to NaN and keeps 0.0 and -0.0 apart, matching how
        // Double.hashCode treats those values, so equal objects always hash alike.
        return Double.compare(this.percentage, tipOption.percentage) == 0 && this.amountCents == tipOption.amountCents;
    }

    public final int hashCode() {
        // Equivalent to 31 * hash(percentage) + hash(amountCents).
        return Long.hashCode(this.amountCents) + (Double.hashCode(this.percentage) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TipOption(percentage=");
        sb.append(this.percentage);
        sb.append(", amountCents=");
        return VerticalSpacer.appendTail(this.amountCents, ")", sb);
    }
}
