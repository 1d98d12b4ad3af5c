/*
 * Holds one shift row's views and formatters; init wires the row container to a type-0
 * ClickDispatcher that reads the shift the adapter bound last.
 */
package app.shifts.ui

import app.event.ShiftInfo
import binding.ShiftItemBinding
import eu.sydania.lite.common.core.CurrencyFormatter
import androidx.recyclerview.widget.RecyclerView
import java.text.DateFormat

/**
 * ViewHolder для элемента списка смен.
 */
class ShiftViewHolder(
    val binding: ShiftItemBinding,
    val currencyFormatter: CurrencyFormatter,
    val dateFormat: DateFormat,
    onClickShiftInfo: (ShiftInfo) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    lateinit var shiftInfo: ShiftInfo

    init {
        binding.container.setOnClickListener(ClickDispatcher(0, onClickShiftInfo, this))
    }
}
