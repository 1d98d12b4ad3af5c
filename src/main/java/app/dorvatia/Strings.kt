package app.dorvatia

import app.R

/** The texts DorvaTiaProcessor reports back to the dashboard when a refund request cannot run. */
internal object Strings {
    val NOT_REFUNDABLE = R.string.wta_not_refundable
    val REFUND = R.string.wta_original_is_refund
    val FETCH_ERROR = R.string.fetch_failed
    val MISSING_ORIGINAL_SALE = R.string.wta_missing_original_sale
}
