package app.report.ui

import kotlinx.datetime.LocalDate
import typeutil.TypeUtils

/**
 * Carries the new end date; data class equality compares only newEndDate.
 */
internal data class ChooseEndDate(
    val newEndDate: LocalDate
) : TypeUtils()
