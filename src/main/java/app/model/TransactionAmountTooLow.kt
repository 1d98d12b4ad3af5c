package app.model

import android.support.v4.media.a_2

/**
 * toString labels this TransactionAmountIsTooLow; the amount arrives already formatted as text.
 */
data class TransactionAmountTooLow(val formattedMinimumSaleAmount: String) : a_2() {
    override fun toString(): String {
        return "TransactionAmountIsTooLow(formattedMinimumSaleAmount=$formattedMinimumSaleAmount)"
    }
}
