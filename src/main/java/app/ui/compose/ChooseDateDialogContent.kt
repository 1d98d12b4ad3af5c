/*
 * Builds the body of a date-picking dialog as a composable lambda: year and month dropdowns, a
 * calendar grid and a confirm button. The month now shown in calendarState decides which years and
 * months the dropdowns offer. A choice in either dropdown scrolls the calendar through
 * selectionState on the given coroutine scope. Day cells and the selected date come from state the
 * caller owns. Confirm passes the chosen date to onDateChange and then calls onConfirm.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.R
import com.kizitonwose.calendar.compose.CalendarState
import com.kizitonwose.calendar.compose.HorizontalCalendar
import com.kizitonwose.calendar.core.CalendarMonth
import java.time.DayOfWeek
import java.time.YearMonth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate

/**
 * Returns the UI as a lambda instead of emitting it, so the caller must invoke the result inside
 * composition; every argument is captured when this function is called.
 */
fun ChooseDateDialogContent(
    startDate: LocalDate,
    endDate: LocalDate,
    calendarState: CalendarMonth,
    scope: CoroutineScope,
    selectionState: CalendarState,
    selectedDate: LocalDate?,
    onDateChange: (LocalDate) -> Unit,
    onConfirm: () -> Unit,
    selectedDay: MutableState<Int?>,
    cellWidth: MutableIntState,
    cellHeight: MutableIntState,
    daysOfWeek: List<DayOfWeek>
): @Composable (() -> Unit) = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
    ) {
        // One entry per year, both ends included: a range from 2020 to 2023 gives four entries,
        // and equal years give one.
        val years = (startDate.year..endDate.year).map { YearTitle(it) }
        val selectedYearTitle = YearTitle(calendarState.yearMonth.year)
        val yearTitle = stringResource(R.string.s_year)

        ExposedDropdownMenu(
            modifier = Modifier.fillMaxWidth(),
            options = years,
            selectedItem = selectedYearTitle,
            label = yearTitle,
            fontWeight = FontWeight.Medium,
            onValueChanged = { item ->
                val yearTitle = item as YearTitle
                // Keep the target month inside the allowed date range
                val target = calendarState.yearMonth.withYear(yearTitle.year)
                val first = YearMonth.of(startDate.year, startDate.monthNumber)
                val last = YearMonth.of(endDate.year, endDate.monthNumber)
                scope.launch { selectionState.scrollToMonth(target.coerceIn(first, last)) }
            })

        // In the start year the months begin at startDate's month; in other years they begin at 1.
        // For example, with a start of 2021-04-10, showing 2021 gives 4 and showing 2022 gives 1.
        val meow = if (calendarState.yearMonth.year == startDate.year) startDate.monthNumber else 1
        // Same rule at the other end: in endDate's year the list stops at endDate's month, and in
        // other years it stops at 12.
        val miow = if (calendarState.yearMonth.year == endDate.year) endDate.monthNumber else 12

        // When start and end fall in one year, both limits apply; for example, April to September
        // gives six entries.
        val months = (meow..miow).map { MonthWrapper(it) }
        val selectedMonthTitle = MonthWrapper(calendarState.yearMonth.monthValue)
        val monthshowtitle = stringResource(R.string.s_month)

        ExposedDropdownMenu(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            options = months,
            selectedItem = selectedMonthTitle,
            label = monthshowtitle,
            fontWeight = FontWeight.Medium,
            onValueChanged = { item ->
                val monthWrapper = item as MonthWrapper
                scope.launch {
                    // Moves by the gap between the chosen month and the shown month, so the year
                    // stays the same. Showing June (6) and choosing September (9) gives
                    // plusMonths(3); choosing April gives -2.
                    selectionState.scrollToMonth(
                        calendarState.yearMonth.plusMonths((monthWrapper.month - calendarState.yearMonth.monthValue).toLong())
                    )
                }
            })

        // User scrolling is off, so the month changes only through the dropdowns. Each cell is
        // built by calling CalendarDayContent with the shared state, then invoking its result with
        // the day scope and the day.
        HorizontalCalendar(
            modifier = Modifier.padding(top = 32.dp),
            state = selectionState,
            calendarScrollPaged = false,
            userScrollEnabled = false,
            reverseLayout = false,
            dayContent = { day ->
                CalendarDayContent(
                    startDate,
                    endDate,
                    selectedDate,
                    selectedDay,
                    cellWidth,
                    cellHeight,
                )(this, day)
            },
            monthHeader = { MonthHeader(daysOfWeek) },
        )

        // Both bounds are inclusive, so a date equal to startDate or endDate enables confirm; a
        // null date does not.
        val confirmEnabled = selectedDate != null && selectedDate >= startDate && selectedDate <= endDate

        // If no date is selected, onDateChange is skipped, but onConfirm still runs.
        ctaButton(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.s_confirm),
            enabled = confirmEnabled,
            onClick = {
                selectedDate?.let(onDateChange)
                onConfirm()
            }
        )
    }
}
