/*
 * Immutable state of the transaction details screen: the transaction, the flags for which buttons
 * and boxes to show, the one-off copy and dialog events, and a progress flag. The fields with
 * defaults start as false or null.
 */
package app.transactiondetails

import app.commerce.Transaction
import app.state.ViewState
import app.state.ViewStateEvent

public data class TransactionDetailsViewState(
    val transaction: Transaction,
    val hasPrinter: Boolean,
    val showRefundButton: Boolean,
    val showRefundWithoutOriginalTransactionBox: Boolean = false,
    val acquirerReferenceCopyToClipboard: ViewStateEvent?,
    val idCopyToClipboard: ViewStateEvent?,
    val showAdminCodeDialog: ViewStateEvent? = null,
    val showProgress: Boolean = false
) : ViewState
