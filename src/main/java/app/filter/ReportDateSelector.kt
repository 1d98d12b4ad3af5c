/*
 * Handles date picking for the report form by kind. Kinds 0 and 1 send a picked LocalDate to the
 * view model as the start or end date, while kind 2 and every other value open a date dialog
 * seeded from a DateWrapper. The dialog's listener is a new selector of kind 0 or 1, so the chosen
 * date comes back through this same class.
 */
package app.filter

import app.model.DateWrapper
import app.report.ui.ChooseEndDate
import app.report.ui.ChooseStartDate
import app.support.showChooseDateDialog
import eu.sydania.lite.common.core.TimeZones
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toLocalDateTime

class ReportDateSelector(val fragment: CreateReportFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?): Unit = when (kind) {
        0 -> fragment.viewModel.onEvent(event = ChooseStartDate((p1 as LocalDate)))
        1 -> fragment.viewModel.onEvent(event = ChooseEndDate((p1 as LocalDate)))
        // The upper bound is today's date in TimeZones.current, recomputed on each call.
        2 -> fragment.showChooseDateDialog(
            minDate = LocalDate(2022, 1, 1),
            maxDate = Clock.System.now().toLocalDateTime(TimeZones.current).date,
            currentYear = (p1 as DateWrapper).year,
            currentMonth = p1.month,
            currentDay = p1.day,
            dateChangeListener = ReportDateSelector(kind = 0, fragment = fragment),
        )
        else -> fragment.showChooseDateDialog(
            minDate = LocalDate(2022, 1, 1),
            maxDate = Clock.System.now().toLocalDateTime(TimeZones.current).date,
            currentYear = (p1 as DateWrapper).year,
            currentMonth = p1.month,
            currentDay = p1.day,
            dateChangeListener = ReportDateSelector(kind = 1, fragment = fragment),
        )
    }
}
