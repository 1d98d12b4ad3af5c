package app.commerce

/** A refund of part or all of a payment, or the void of the whole payment. */
enum class RefundType { Refund, Void }
