package transactions

import app.commerce.Transaction
import app.support.AppUtils

/**
 * Wraps the tapped transaction in the AppUtils type.
 */
data class ClickedTransaction(
    val transaction: Transaction
) : AppUtils()
