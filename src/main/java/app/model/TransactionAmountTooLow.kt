/*
 * Error type carrying the minimum sale amount as an already formatted string.
 */
package app.model


data class TransactionAmountTooLow(val formattedMinimumSaleAmount: String) : DeeplinkErrorType() {
    override fun toString(): String {
        return "TransactionAmountIsTooLow(formattedMinimumSaleAmount=$formattedMinimumSaleAmount)"
    }
}
