/*
 * Holds the formatted amount and refund-button flag shown in a duplicate-transaction warning.
 */
package app.transactionresult

import app.state.ViewState

internal data class DuplicateTransactionWarningData(
    val formattedAmount: String,
    val showRefundButton: Boolean,
) : ViewState
