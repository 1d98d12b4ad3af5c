package app.ui.compose

import app.calendarstate.ListStateHolder
import java.time.YearMonth

/**
 * Months not found by indexOf are ignored, and no scroll happens.
 */
suspend fun ListStateHolder.scrollToMonthTask(month: YearMonth) {
    indexOf(month)?.let { listState.scrollToItem(it) }
}
