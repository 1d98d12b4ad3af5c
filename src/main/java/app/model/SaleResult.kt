package app.model

import app.session2.ParcelReader

/**
 * toString labels this Sale, and the wrapped value is a DeeplinkPayment.
 */
data class SaleResult(val saleData: DeeplinkPayment) : ParcelReader() {
    /** The sale, as the deeplink handler reads it. */
    val payment: DeeplinkPayment get() = saleData

    override fun toString(): String {
        return "Sale(saleData=$saleData)"
    }
}
