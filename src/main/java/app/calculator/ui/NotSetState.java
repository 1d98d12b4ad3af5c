/*
 * SaleMode value with no amount, only an enabled flag. Two NotSetState objects are equal exactly
 * when their flags match, and hashCode and toString derive from that flag alone.
 */
package app.calculator.ui;

public final class NotSetState extends SaleMode {
    public final boolean enabled;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotSetState)) {
            return false;
        }
        NotSetState notSetState = (NotSetState) obj;
        return this.enabled == notSetState.enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return "NotSet(enabled=" + this.enabled + ")";
    }

    public NotSetState(boolean z) {
        this.enabled = z;
    }
}
