/*
 * Amount fixed in cents, returned unchanged for any subtotal; percentOf converts it to a whole
 * percentage of a given subtotal.
 */
package app.commerce;

public final class FixedAmount extends Amount {
    public final long fixedAmountCents;

    public FixedAmount(long fixedAmountCents) {
        this.fixedAmountCents = fixedAmountCents;
    }

    @Override
    public long amountFor(long subtotalCents) {
        return fixedAmountCents;
    }

    @Override
    public int percentOf(long subtotalCents) {
        // Example: 250 cents of 2000 gives 25000 / 2000 = 12.5, rounded to 13; a zero subtotal
        // gives Int.MAX_VALUE for positive cents and throws for zero cents, since 0 / 0 is NaN.
        return kotlin.math.MathKt.roundToInt((double) (fixedAmountCents * 100) / subtotalCents);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FixedAmount)) return false;
        FixedAmount that = (FixedAmount) other;
        return fixedAmountCents == that.fixedAmountCents;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(fixedAmountCents);
    }

    @Override
    public String toString() {
        return "Amount(fixedAmountCents=" + fixedAmountCents + ")";
    }
}
