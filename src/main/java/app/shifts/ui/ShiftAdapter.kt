/*
 * Shows a paged list of shifts in a RecyclerView, diffing updates with ShiftDiffCallback and
 * asking for more data through onLoadMore as binding nears the end. onCreateViewHolder inflates
 * the row, checks that every required child view exists, and wraps them in a ShiftItemBinding
 * inside a ShiftViewHolder with the formatters and click callback. onBindViewHolder stores the
 * shift in the holder and fills the amount, date, time range and auto-closed label. All rows share
 * one date formatter and one Calendar.
 */
package app.shifts.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.event.ShiftInfo
import app.util2.TimeUtils.formatHourMinute
import binding.ShiftItemBinding
import eu.sydania.lite.R
import eu.sydania.lite.common.core.CurrencyFormatter
import java.util.Calendar

/**
 * Адаптер для отображения списка смен.
 */
class ShiftAdapter(
    context: Context,
    val currencyFormatter: CurrencyFormatter,
    val onLoadMore: () -> Unit,
    val onShiftClick: (ShiftInfo) -> Unit
) : ListAdapter<ShiftInfo, RecyclerView.ViewHolder>(ShiftDiffCallback()) {

    /**
     * Short date format taken from the context's locale and user settings, and passed on to every
     * holder.
     */
    val dateFormat = android.text.format.DateFormat.getDateFormat(context)

    /**
     * One Calendar is reused by every bind, and each bind overwrites only year, month and day, so
     * the time of day stays as it was when the adapter was built.
     */
    val calendar = Calendar.getInstance()

    init {
        // Stable ids let RecyclerView keep row identity across list changes; getItemId below
        // supplies them.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        val shift = getItem(position)
        // Derives the id from the hash of the shift id, the same key ShiftDiffCallback compares,
        // widened to Long.
        return shift.id.hashCode().toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ShiftViewHolder
        val totalCount = itemCount
        // Запрашиваем следующую порцию заранее, за 8 элементов до конца списка
        if (position == totalCount - 8) {
            // Fires only when that exact position is bound. With 20 items it fires at position 12;
            // with fewer than 8 items the target is negative and it never fires.
            onLoadMore()
        }

        val shift = getItem(position)
        // The holder keeps the bound shift so its click handler passes the current item, not the
        // one shown when the holder was created.
        vh.shiftInfo = shift

        val binding = vh.binding

        val endTimeInstant = shift.totalIncVat

        val formattedVisitValue = vh.currencyFormatter.format(endTimeInstant)
        binding.amountText.text = formattedVisitValue
        val formattedVisitValue2 = vh.currencyFormatter.format(endTimeInstant)
        binding.dateText.text = formattedVisitValue2

        val startTime = shift.startTime

        // Calendar months are zero-based, so a monthNumber of 3 becomes 2.
        calendar.set(startTime.year, startTime.monthNumber - 1, startTime.dayOfMonth)
        val dateStr = vh.dateFormat.format(calendar.getTime())
        binding.dateText.text = dateStr

        val startHourMinute = startTime.formatHourMinute()

        val endTime = shift.endTime

        binding.timeRangeText.text = startHourMinute + " - " +
            endTime.formatHourMinute()

        // Показываем метку автоматического закрытия, если смена закрыта автоматически
        binding.shiftAutoClosedLabel.visibility = if (shift.isAutoClosed) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)

        // Inflated without attaching, because RecyclerView attaches the row itself.
        val root = layoutInflater.inflate(R.layout.shift_item, parent, false)

        // Ищем обязательные дочерние view; при отсутствии любой из них сообщаем её ID
        var missingId = 2131362412
        val amountText = ViewBindings.findChildViewById<TextView>(root, 2131362412)
        if (amountText != null) {
            missingId = 2131362413
            val shiftAutoClosedLabel = ViewBindings.findChildViewById<TextView>(root, 2131362413)
            if (shiftAutoClosedLabel != null) {
                missingId = 2131362414
                if (ViewBindings.findChildViewById<View>(root, 2131362414) != null) {
                    missingId = 2131362415
                    if (ViewBindings.findChildViewById<ImageView>(root, 2131362415) != null) {
                        missingId = 2131362416
                        val dateText = ViewBindings.findChildViewById<TextView>(root, 2131362416)
                        if (dateText != null) {
                            missingId = 2131362417
                            if (ViewBindings.findChildViewById<ImageView>(root, 2131362417) != null) {
                                missingId = 2131362441
                                val timeRangeText = ViewBindings.findChildViewById<TextView>(root, 2131362441)
                                if (timeRangeText != null) {
                                    missingId = 2131362442
                                    val container = ViewBindings.findChildViewById<ConstraintLayout>(root, 2131362442)
                                    if (container != null) {
                                        // All required children were found; casting the root to
                                        // LinearLayout throws ClassCastException if the layout
                                        // root is another type.
                                        val bd =
                                            ShiftItemBinding(
                                                root as LinearLayout,
                                                amountText,
                                                shiftAutoClosedLabel,
                                                dateText,
                                                timeRangeText,
                                                container
                                            )

                                        val dateFormatInstance = dateFormat

                                        val holder =
                                            ShiftViewHolder(
                                                bd,
                                                currencyFormatter,
                                                dateFormatInstance,
                                                onShiftClick
                                            )
                                        return holder
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required child is absent; missingId then holds the id of the first view
        // not found, turned into its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }
}
