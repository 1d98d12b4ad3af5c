/*
 * A value object pairing a share's base amount with its tip, both in cents. Equality and the hash
 * code use both fields, and toString shows them by name.
 */
package eu.sydania.lite.common.core;

import format.FormatUtils;

public final class SplitPayment {
    public final long baseCents;
    public final long tipCents;

    public SplitPayment(long baseCents, long tipCents) {
        this.baseCents = baseCents;
        this.tipCents = tipCents;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SplitPayment)) {
            return false;
        }
        SplitPayment other = (SplitPayment) obj;
        return this.baseCents == other.baseCents && this.tipCents == other.tipCents;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the base's hash plus the tip's hash, so equal pairs always hash
        // alike.
        return Long.hashCode(this.tipCents) + (Long.hashCode(this.baseCents) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SplitPayment(baseCents=");
        sb.append(this.baseCents);
        sb.append(", tipCents=");
        return FormatUtils.finish(this.tipCents, ")", sb);
    }
}
