/*
 * Marker PaymentState with a shared INSTANCE, where every ClickCurrentEvent equals every other and
 * prints as ClickCurrent.
 */
package app.event;

import app.payment.PaymentState;

public final class ClickCurrentEvent extends PaymentState {
    public static final ClickCurrentEvent INSTANCE = new ClickCurrentEvent();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClickCurrentEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashCode consistent with equals, which treats all instances as
        // equal.
        return -1557195290;
    }

    @Override
    public final String toString() {
        return "ClickCurrent";
    }
}
