package app.calendar

import com.kizitonwose.calendar.core.DayPosition
import java.io.Serializable
import java.time.LocalDate

/**
 * Serialization only succeeds if DayPosition is Serializable too; LocalDate already is.
 */
data class CalendarDay(
    val date: LocalDate,
    val position: DayPosition
) : Serializable
