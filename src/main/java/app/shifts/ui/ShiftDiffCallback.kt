package app.shifts.ui

import androidx.recyclerview.widget.DiffUtil
import app.event.ShiftInfo

/**
 * Класс, определяющий правила для DiffUtil, чтобы правильно сравнивать элементы списка смен.
 */
class ShiftDiffCallback : DiffUtil.ItemCallback<ShiftInfo>() {

    /**
     * Identity is the shift id alone, so an edited shift keeps its row.
     */
    override fun areItemsTheSame(oldItem: ShiftInfo, newItem: ShiftInfo): Boolean = oldItem.id == newItem.id

    /**
     * Any difference reported by equals rebinds the row.
     */
    override fun areContentsTheSame(oldItem: ShiftInfo, newItem: ShiftInfo): Boolean = oldItem == newItem
}
