package app.receipt2

/**
 * A single line item of a receipt.
 */
data class ReceiptLineItem(
    val name: String,
    val quantity: Int,
    val totalFormatted: String
)
