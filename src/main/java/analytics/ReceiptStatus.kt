package analytics

/** Outcome of a payment as reported to analytics and printed on the receipt. */
enum class ReceiptStatus { Success, Failed, Cancelled }
