/*
 * List row for one transaction with a flag for the day's last entry, keyed by the id's hash;
 * toString prints only the two constructor values.
 */
package transactions

import app.commerce.Transaction
import app.text.StringUtils

data class TransactionItem(
    val transaction: Transaction,
    val isLastInDay: Boolean
) : ListItem() {
    private val transactionKey = transaction.id.hashCode().toLong()

    init {
        StringUtils.shorten(8, transaction.id)
    }

    override fun key() = this.transactionKey

    override fun toString() = "Transaction(transaction=$transaction, isLastInDay=$isLastInDay)"
}
