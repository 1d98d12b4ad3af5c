/*
 * Carries a chosen start date for the report screen as a FiveAction.
 */
package app.report.ui

import kotlinx.datetime.LocalDate
import app.mvi.FiveAction

internal data class ChooseStartDate(
    val startDate: LocalDate
) : FiveAction()
