/*
 * Payment-state marker for ClickRetryCurrent with value semantics: type alone decides equality,
 * and the hash is a fixed constant.
 */
package app.event;

import app.payment.PaymentState;

public final class ClickRetryCurrentEvent extends PaymentState {
    public static final ClickRetryCurrentEvent INSTANCE = new ClickRetryCurrentEvent();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClickRetryCurrentEvent)) {
            return false;
        }
        // There are no fields to compare, so reaching here means equal; instanceof has already
        // rejected null.
        return true;
    }

    @Override
    public final int hashCode() {
        return -1321383580;
    }

    @Override
    public final String toString() {
        return "ClickRetryCurrent";
    }
}
