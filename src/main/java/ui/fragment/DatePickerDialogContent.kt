package ui.fragment

import androidx.compose.runtime.Composable
import app.ui.compose.ChooseDateDialog
import app.receipt2.AppTheme
import kotlinx.datetime.LocalDate

/**
 * A composable that takes the dismiss callback, passes the date range and the initial year, month
 * and day to ChooseDateDialog, and sends the chosen date to onConfirm.
 */
internal class DatePickerDialogContent(
    private val startDate: LocalDate,
    private val endDate: LocalDate,
    private val minYear: Int?,
    private val maxYear: Int?,
    private val selectedYear: Int?,
    private val onConfirm: (
        LocalDate
    ) -> Unit
) : @Composable (
    () -> Unit
) -> Unit {

    @Composable
    override fun invoke(
        dismissAction: () -> Unit
    ) {
        val selectedYear = this.selectedYear
        val onConfirm = this.onConfirm
        val startDate = this.startDate
        val endDate = this.endDate
        val minYear = this.minYear
        val maxYear = this.maxYear
        // Always light, whatever the system theme.
        AppTheme.applyTheme(darkTheme = false
        ) {
            ChooseDateDialog(minDate = startDate,
                maxDate = endDate,
                initialYear = minYear,
                initialMonth = maxYear,
                initialDay = selectedYear,
                dismissDialog = dismissAction,
                onConfirm = onConfirm
            )
        }
    }

}
