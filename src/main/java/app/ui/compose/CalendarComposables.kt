/*
 * Builds a date picker dialog on the kizitonwose calendar library, along with a circular day cell
 * and a row of weekday labels. ChooseDateDialog sets the scrollable month range from minDate and
 * maxDate, picks the opening month and orders weekdays by locale. A snapshotFlow tracks the month
 * that fills most of the viewport. The chosen day, month and year live in separate state holders
 * that are combined into a LocalDate, and everything is passed to ChooseDateDialogContent, whose
 * returned composable is invoked inside a white Surface.
 */
@file:JvmName("CalendarComposables")

package app.ui.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.kizitonwose.calendar.compose.rememberCalendarState
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.OutDateStyle
import java.time.DayOfWeek
import java.time.YearMonth
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Locale
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import eu.sydania.lite.R

@Composable
fun ChooseDateDialog(
        minDate: LocalDate,
        maxDate: LocalDate,
        initialYear: Int?,
        initialMonth: Int?,
        initialDay: Int?,
        dismissDialog: () -> Unit,
        onConfirm: (LocalDate) -> Unit
) {
    val scope = rememberCoroutineScope()
    // The opening month is the initial year and month when both are given, otherwise today's month
    // if today lies within minDate..maxDate, else maxDate's month. It is remembered without keys,
    // so later parameter changes are ignored.
    val startMonth = remember {
        if (initialYear != null && initialMonth != null)
                YearMonth.of(initialYear, initialMonth)
        else {
            val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
            if (today >= minDate && today <= maxDate) YearMonth.of(today.year, today.month)
            else YearMonth.of(maxDate.year, maxDate.month)
        }
    }
    // Despite the names, endMonth is the earliest month (from minDate) and startMonth2 the latest
    // (from maxDate), and they are passed as the calendar's start and end.
    val endMonth = remember { YearMonth.of(minDate.year, minDate.month) }
    val startMonth2 = remember { YearMonth.of(maxDate.year, maxDate.month) }
    // Rotate the week so that it starts with the locale's first day of week.
    val daysOfWeek = remember {
        // DayOfWeek entries run from MONDAY (ordinal 0) to SUNDAY (6). For a Sunday-first locale,
        // takeLast(1) gives [SUNDAY] and dropLast(1) gives MONDAY..SATURDAY; for a Monday-first
        // locale, takeLast(7) is the whole list and dropLast(7) is empty.
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        (DayOfWeek.entries.takeLast(7 - firstDayOfWeek.ordinal) + DayOfWeek.entries.dropLast(7 - firstDayOfWeek.ordinal))
    }
    val firstDayOfWeek = daysOfWeek.first()
    val outDateStyle = OutDateStyle.EndOfGrid

    val state = rememberCalendarState(
            startMonth = endMonth,
            endMonth = startMonth2,
            firstVisibleMonth = startMonth,
            firstDayOfWeek = firstDayOfWeek,
            outDateStyle = outDateStyle
    )
    // Month that takes up most of the viewport (at least 90%).
    val visibleMonth = remember(state) { mutableStateOf(state.firstVisibleMonth) }
    // Recomputes whenever the calendar's layout info changes. Null results are dropped, so
    // visibleMonth keeps its last value while no month reaches the threshold.
    LaunchedEffect(state) {
        snapshotFlow {
            val layoutInfo = state.layoutInfo
            val viewportSize = layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset
            layoutInfo.visibleMonthsInfo.firstOrNull { info ->
                val visiblePart = minOf(info.offset + info.size, layoutInfo.viewportEndOffset) -
                        maxOf(info.offset, layoutInfo.viewportStartOffset)
                // Example: with a viewport of 0..1000, a month at offset -50 with size 1000 shows
                // min(950, 1000) - max(-50, 0) = 950 pixels, which meets the 900 threshold.
                visiblePart >= viewportSize * 90f / 100f
            }?.month
        }.filterNotNull().collect { month -> visibleMonth.value = month }
    }
    val firstMostVisibleMonth = visibleMonth.value

    // Holds only the day of month; month and year are tracked separately below and joined with it
    // to form the date.
    val selectedDate = remember {
        mutableStateOf(initialDay)
    }
    val displayedMonth = remember {
        mutableIntStateOf(startMonth.monthValue)
    }
    val displayedYear = remember {
        mutableIntStateOf(startMonth.year)
    }
    // An impossible combination such as day 31 in month 2 makes the LocalDate constructor throw,
    // and the catch turns that into null, the same result as having no day selected.
    val date =
            try {
                if (selectedDate.value != null) {
                    LocalDate(
                            displayedYear.intValue,
                            displayedMonth.intValue,
                            selectedDate.value!!
                    )
                } else {
                    null
                }
            } catch (_: Exception) {
                null
            }

    Surface(color = Color.White) {
        ChooseDateDialogContent(
                minDate,
                maxDate,
                firstMostVisibleMonth,
                scope,
                state,
                date,
                onConfirm,
                dismissDialog,
                selectedDate,
                displayedMonth,
                displayedYear,
                daysOfWeek
        )()
    }
}

@Composable
fun Day(day: CalendarDay, selected: Boolean, enabled: Boolean, click: (CalendarDay) -> Unit) {
    val startColor = colorResource(R.color.aqua)
    val endColor = colorResource(R.color.blue)
    // The brush is built once from the resolved colors; unselected cells draw a transparent border
    // of the same width instead.
    val gradient = remember { Brush.horizontalGradient(listOf(startColor, endColor)) }
    // Square cell; clip comes before clickable so the touch area and ripple follow the circle, and
    // clicks are turned off for disabled days.
    Box(
            modifier =
                    Modifier.aspectRatio(1f)
                            .testTag("MonthDay")
                            .padding(6.dp)
                            .clip(CircleShape)
                            .border(
                                    width = 2.dp,
                                    brush = if (selected) gradient else SolidColor(Color.Transparent),
                                    shape = CircleShape
                            )
                            .clickable(enabled = enabled, onClick = { click(day) }),
            contentAlignment = Alignment.Center
    ) {
        // Disabled days use the hint color, enabled ones the normal text color.
        val textColor =
                if(enabled){
                    colorResource(R.color.text_color)
                }else{
                    colorResource(R.color.text_hint_color)
                }
        Text(text = day.date.dayOfMonth.toString(), color = textColor, fontSize = dpToSp(14.dp))
    }
}

@Composable
fun MonthHeader(daysOfWeek: List<DayOfWeek>) {
    Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
    ) {
        for (dayOfWeek in daysOfWeek) {
            // Weight 1 gives every label an equal share of the row. Names are always English short
            // forms, uppercased (MONDAY becomes MON) whatever the device locale, while their order
            // follows daysOfWeek.
            Text(
                    modifier = Modifier.weight(1f),
                    text =
                            dayOfWeek
                                    .getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
                                    .uppercase(),
                    fontSize = dpToSp(15.dp),
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    color = colorResource(R.color.textColor)
            )
        }
    }
}
