/*
 * Holds one transaction row's views and formatter and sends taps on the row to the given callback
 * through a ClickDispatcher built with this holder.
 */
package app.transactions

import androidx.recyclerview.widget.RecyclerView
import app.forgotpassword.MultiCallback
import app.shifts.ui.ClickDispatcher
import binding.TransactionItemBinding
import eu.sydania.lite.common.core.CurrencyFormatter
import transactions.TransactionItem

class TransactionViewHolder(
    val binding: TransactionItemBinding,
    val currencyFormatter: CurrencyFormatter,
    onClickTransaction: MultiCallback,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until the adapter's first bind sets it.
     */
    var item: TransactionItem? = null

    init {
        binding.rowView.setOnClickListener(ClickDispatcher(1, onClickTransaction, this))
    }
}
