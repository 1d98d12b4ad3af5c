/*
 * Amount given as a whole percent; percentOf returns it unchanged and amountFor turns it into
 * cents of a subtotal.
 */
package app.commerce;

public final class PercentAmount extends Amount {
    public final int percent;

    public PercentAmount(int percent) {
        this.percent = percent;
    }

    @Override
    public long amountFor(long subtotalCents) {
        // Multiplies before dividing in double arithmetic and rounds half up, e.g. 15 percent of
        // 1999 is 299.85, giving 300.
        return kotlin.math.MathKt.roundToLong((double) percent * subtotalCents / 100);
    }

    @Override
    public int percentOf(long subtotalCents) {
        return percent;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PercentAmount)) return false;
        PercentAmount that = (PercentAmount) other;
        return percent == that.percent;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(percent);
    }

    @Override
    public String toString() {
        return androidx.compose.foundation.layout.a_2.u(new StringBuilder("Percent(percent="), percent, ")");
    }
}
