package app.report.ui

import app.mvi.FiveAction
import app.report.DateRange

/** The start hour picked for a custom range. */
data class FieldChangedEvent(val value: Int) : FiveAction()

/** The start minute picked for a custom range. */
data class SelectEndDate(val value: Int) : FiveAction()

/** The end hour picked for a custom range. */
data class DayChangedEvent(val value: Int) : FiveAction()

/** The end minute picked for a custom range. */
data class MonthChangedEvent(val value: Int) : FiveAction()

/** A period button (today, yesterday, last month, custom). */
data class SelectCustomRange(val value: DateRange) : FiveAction()

/** The start-date field: opens the start date picker. */
data object SelectYear : FiveAction()

/** The end-date field: opens the end date picker. */
data object SelectMonth : FiveAction()

/** The create button. */
data object CreateReportClick : FiveAction()
