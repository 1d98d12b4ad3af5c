package app.calendar

import java.io.Serializable
import java.time.LocalDate

/**
 * Serialization only succeeds if InfoTip is Serializable too; LocalDate already is.
 */
data class CalendarDay(
    val date: LocalDate,
    val position: InfoTip
) : Serializable
