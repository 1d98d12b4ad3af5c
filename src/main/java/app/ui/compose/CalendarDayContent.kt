/*
 * Draws one calendar day cell: it checks that the day belongs to the shown month and lies within
 * the allowed range, checks whether it is the selected date, and passes these flags to Day with a
 * remembered click handler that receives the three shared state holders.
 */
package app.ui.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import app.dispatch.ScreenCallbacks
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toKotlinLocalDate

class CalendarDayContent(
    private val minDate: LocalDate,
    private val maxDate: LocalDate,
    private val selectedDate: LocalDate?,
    private val selectionState: MutableState<Int?>,
    startIndex: MutableIntState,
    endIndex: MutableIntState,
) {

    private val startStateIndex  : MutableIntState = startIndex
    private val endStateIndex    : MutableIntState = endIndex

    @Composable
    operator fun invoke(scope: BoxScope, day: CalendarDay) {
        val date = day.date.toKotlinLocalDate()
        // Days from neighbouring months stay disabled even inside the range, and the range is
        // inclusive, so minDate and maxDate themselves are enabled.
        val inBounds = day.position == DayPosition.MonthDate && date in minDate..maxDate
        // With a null selectedDate, no day is marked selected.
        val isSelected   = date == selectedDate
        // remember has no keys, so each cell builds one ScreenCallbacks and keeps it across
        // recompositions.
        val callbackFnc = remember {
            // The click stores the day of month, the month and the year of the picked day.
            ScreenCallbacks(selectionState, startStateIndex, endStateIndex, 5)
        }

        Day(
            day = day,
            selected = isSelected,
            enabled = inBounds,
            click = callbackFnc as (CalendarDay) -> Unit
        )
    }
}
