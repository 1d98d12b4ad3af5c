package app.receipt

/** The receipt fonts, set by the application on every start of the main process. */
object SpanFormatter {
    var receiptPrinter: ReceiptPrinter? = null
}
