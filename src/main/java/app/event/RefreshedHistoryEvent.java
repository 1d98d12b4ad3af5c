/*
 * PaymentState marker printed as RefreshedHistory and used through the static INSTANCE.
 */
package app.event;

import app.payment.PaymentState;

public final class RefreshedHistoryEvent extends PaymentState {
    public static final RefreshedHistoryEvent INSTANCE = new RefreshedHistoryEvent();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null and for every other PaymentState, so only
        // RefreshedHistoryEvent objects reach the true below.
        if (!(other instanceof RefreshedHistoryEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -677118193;
    }

    @Override
    public final String toString() {
        return "RefreshedHistory";
    }
}
