/*
 * SaleMode value holding an amount in cents and a percent; equality compares both fields.
 */
package app.calculator.ui;

public final class SetState extends SaleMode {
    public final long amountCents;
    public final int percent;

    public SetState(long j, int i) {
        this.amountCents = j;
        this.percent = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetState)) {
            return false;
        }
        SetState setState = (SetState) obj;
        if (this.amountCents != setState.amountCents) {
            return false;
        }
        return this.percent == setState.percent;
    }

    @Override
    public final int hashCode() {
        // Example: amountCents 250 and percent 10 give 250 * 31 + 10 = 7760; for larger amounts,
        // Long.hashCode folds the high 32 bits into the low ones.
        int hash = Long.hashCode(this.amountCents) * 31;
        return Integer.hashCode(this.percent) + hash;
    }

    @Override
    public final String toString() {
        return "Set(amountCents=" + this.amountCents + ", percent=" + this.percent + ")";
    }
}
