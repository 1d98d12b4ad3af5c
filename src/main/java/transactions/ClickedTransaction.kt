package transactions

import app.commerce.Transaction
import app.action.ActionEvent

/**
 * Wraps the tapped transaction as a transactions-list action.
 */
data class ClickedTransaction(
    val transaction: Transaction
) : ActionEvent()
