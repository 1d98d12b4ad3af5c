package app.model

/** Kind of a card transaction as the payment flow records it; analyticsName is its "trx_type". */
enum class TrxType(val analyticsName: String) {
    Payment("sale"),
    Void("void"),
    Refund("refund")
}
