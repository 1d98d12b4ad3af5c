package app.commerce

/** Kind of a stored transaction; code() is its wire and analytics name. */
enum class TransactionType2(private val code: String) {
    Charge("sale"),
    Refund("refund"),
    Void("void");

    fun code(): String = code
}
