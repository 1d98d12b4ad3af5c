/*
 * Stateless PaymentState marker, reached through INSTANCE, whose toString gives ClickHistory.
 */
package app.event;

import app.payment.PaymentState;

public final class ClickHistoryEvent extends PaymentState {
    public static final ClickHistoryEvent INSTANCE = new ClickHistoryEvent();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any ClickHistoryEvent passes this test, so even a separately constructed instance equals
        // INSTANCE, while null and other types fail.
        if (!(other instanceof ClickHistoryEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1757201151;
    }

    @Override
    public final String toString() {
        return "ClickHistory";
    }
}
