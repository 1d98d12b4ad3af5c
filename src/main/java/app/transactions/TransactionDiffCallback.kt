/*
 * Tells the list's diffing which entries are the same item: transaction rows match by transaction
 * id, date headers by date, and rows of different kinds never match.
 */
package app.transactions

import androidx.recyclerview.widget.DiffUtil
import transactions.DateTitle
import transactions.ListItem
import transactions.TransactionItem

class TransactionDiffCallback : DiffUtil.ItemCallback<ListItem>() {
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return when {
            oldItem is TransactionItem && newItem is TransactionItem ->
                oldItem.transaction.id == newItem.transaction.id
            oldItem is DateTitle && newItem is DateTitle ->
                oldItem.date == newItem.date
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        // Equal items are left as drawn; any inequality makes RecyclerView rebind the row.
        return oldItem == newItem
    }
}
