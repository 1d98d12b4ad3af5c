/*
 * Single-value PaymentState labelled ClickRetryHistory; INSTANCE is the shared value, and all
 * instances are interchangeable under equals and hashCode.
 */
package app.event;

import app.payment.PaymentState;

public final class ClickRetryHistoryEvent extends PaymentState {
    public static final ClickRetryHistoryEvent INSTANCE = new ClickRetryHistoryEvent();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClickRetryHistoryEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Every instance gives the same number, matching equals, so HashMap and HashSet lookups
        // with any instance find entries stored under INSTANCE.
        return -1521389441;
    }

    @Override
    public final String toString() {
        return "ClickRetryHistory";
    }
}
