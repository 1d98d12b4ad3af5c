package app.receipt2

/** Payment method printed on the receipt (ReceiptPrintData.paymentProvider); the unknown one prints no row. */
enum class ReceiptPaymentProvider {
    PAYMENT_PROVIDER_UNKNOWN,
    VISA,
    MASTERCARD,
    AMEX,
    MAESTRO,
    DISCOVER,
    JCB,
    UNION_PAY,
    CASH,
    FORBRUGSFORENINGEN,
}
