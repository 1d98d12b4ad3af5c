/*
 * Suspend lambda that scrolls the held calendar state to the held month when run; its coroutine
 * scope argument plays no part.
 */
package app.ui.compose

import com.kizitonwose.calendar.compose.CalendarState as ListStateHolder
import java.time.YearMonth
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ScrollToMonthTask(private val state: ListStateHolder, private val month: YearMonth, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = state.scrollToMonth(month)
}
