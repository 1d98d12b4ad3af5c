package eu.sydania.lite.common.core

/**
 * Represents an immutable snapshot of a split-payment session at a point in time.
 *
 * This data class is used to capture the state of a split-payment session, including
 * the total amount of the order, the amount paid so far, a unique identifier for the
 * order, and a list of individual split payments associated with the session. It is
 * used to persist the state of the payment session.
 *
 * @property orderTotalCents The total amount of the order, in cents.
 * @property paidCents The total amount paid so far, in cents.
 * @property orderId A unique identifier for the order.
 * @property payments A list of individual split payments that make up the session.
 */
data class SplitSessionSnapshot(
    val orderTotalCents: Long,
    val paidCents: Long,
    val orderId: String,
    val payments: List<SplitPayment>,
)
