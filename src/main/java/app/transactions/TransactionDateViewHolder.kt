/*
 * Keeps a date-header row's views plus the date and currency formatters the list adapter uses to
 * fill it.
 */
package app.transactions

import androidx.recyclerview.widget.RecyclerView
import binding.TitleSubtitleBinding
import eu.sydania.lite.common.core.CurrencyFormatter
import java.text.DateFormat

class TransactionDateViewHolder(
    val binding: TitleSubtitleBinding,
    val dateFormat: DateFormat,
    val currencyFormatter: CurrencyFormatter,
) : RecyclerView.ViewHolder(binding.root)
