/*
 * Carries a chosen end date for the report screen as a FiveAction.
 */
package app.report.ui

import kotlinx.datetime.LocalDate
import app.mvi.FiveAction

internal data class ChooseEndDate(
    val endDate: LocalDate
) : FiveAction()
