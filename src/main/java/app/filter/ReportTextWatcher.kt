/*
 * Turns text changes in the report form's dropdowns into view-model events chosen by kind: 0 day,
 * 1 month, 2 file type, 3 end date, and any other value the field event. Only onTextChanged acts,
 * and each branch clears focus from its own dropdown after sending.
 */
package app.filter

import android.text.Editable
import android.text.TextWatcher
import app.report.ui.DayChangedEvent
import app.report.ui.FieldChangedEvent
import app.report.ui.MonthChangedEvent
import app.report.ui.ChooseFileType
import app.report.FileFormat
import app.report.ui.SelectEndDate

class ReportTextWatcher(val fragment: CreateReportFragment, val kind: Int) : TextWatcher {
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {
                // toInt throws NumberFormatException on empty or non-numeric text, as do kinds 1
                // and 3 and the default branch; the text "12" sends 12.
                fragment.viewModel.onEvent(
                    event = DayChangedEvent(
                        value = charSequence.toString().toInt(),
                    ),
                )
                fragment.binding.actvDay.clearFocus()
            }
            1 -> {
                fragment.viewModel.onEvent(
                    event = MonthChangedEvent(
                        value = charSequence.toString().toInt(),
                    ),
                )
                fragment.binding.actvMonth.clearFocus()
            }
            2 -> {
                // The label's position in reportTypeItems doubles as the FileFormat index, so both
                // lists must share order; an unknown label gives -1 and sends nothing, but focus
                // is still cleared.
                val s = fragment.reportTypeItems.value.indexOf(charSequence.toString())
                if (s != -1)
                    fragment.viewModel.onEvent(event = ChooseFileType(FileFormat.entries[s]))
                fragment.binding.actvFileType.clearFocus()
            }
            3 -> {
                fragment.viewModel.onEvent(
                    event = SelectEndDate(
                        value = charSequence.toString().toInt(),
                    ),
                )
                fragment.binding.actvEndDate.clearFocus()
            }
            else -> {
                fragment.viewModel.onEvent(
                    event = FieldChangedEvent(
                        value = charSequence.toString().toInt(),
                    ),
                )
                fragment.binding.actvField.clearFocus()
            }
        }
    }

    override fun beforeTextChanged(
        charSequence: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) = Unit

    override fun afterTextChanged(editable: Editable?) = Unit
}
