/*
 * Picks, from a calendar's visible months, the first one whose visible size reaches a percentage
 * of the viewport, and returns that month or null. It reads the layout once as LazyListLayoutInfo
 * for the viewport offsets and once as CalendarLayoutInfo for the month items. It then walks the
 * items in list order and stops at the first match.
 */
package app.ui.compose;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;

import com.kizitonwose.calendar.compose.CalendarItemInfo;
import com.kizitonwose.calendar.compose.CalendarLayoutInfo;
import com.kizitonwose.calendar.compose.CalendarState;
import kotlin.jvm.functions.Function0;

import java.util.Iterator;

public final class FirstVisibleItemProvider implements Function0 {
    public final CalendarState listState;
    /**
     * A percentage of the sum of the viewport's start and end offsets. With 50 and offsets 0 and
     * 1000, the threshold is 500.
     */
    public final float fraction;

    public FirstVisibleItemProvider(CalendarState listState, float fraction) {
        this.listState = listState;
        this.fraction = fraction;
    }

    @Override
    public final Object invoke() {
        Object next;
        CalendarState listState = this.listState;
        LazyListLayoutInfo lazyListLayoutInfo = listState.getLayoutInfo();
        CalendarLayoutInfo visibleItems = listState.getLayoutInfo();
        // With no visible months there is nothing to measure, so the result is null.
        if (visibleItems.getVisibleMonthsInfo().isEmpty()) {
            return null;
        } else {
            int viewportEndOffset = lazyListLayoutInfo.getViewportEndOffset();
            float fraction = this.fraction;
            int viewportStartOffset = lazyListLayoutInfo.getViewportStartOffset();
            float fraction2 = (viewportStartOffset + viewportEndOffset) * fraction / 100.0f;
            Iterator it = visibleItems.getVisibleMonthsInfo().iterator();
            // first item whose visible extent reaches the threshold
            while (true) {
                if (!it.hasNext()) {
                    next = null;
                    break;
                }
                next = it.next();
                CalendarItemInfo itemEntry = (CalendarItemInfo) next;
                LazyListItemInfo lazyListItemInfo = itemEntry;
                int visibleSize;
                // An item scrolled past the start has a negative offset, so adding the offset
                // trims the hidden part: size 800 at offset -300 leaves 500, which meets a
                // threshold of 500.
                if (lazyListItemInfo.getOffset() < 0) {
                    int offset = lazyListItemInfo.getOffset();
                    visibleSize = lazyListItemInfo.getSize() + offset;
                } else {
                    // For a non-negative offset, the offset is subtracted from the size: size 800
                    // at offset 200 gives 600.
                    visibleSize = lazyListItemInfo.getSize() - lazyListItemInfo.getOffset();
                }
                if (visibleSize >= fraction2) {
                    break;
                }
            }
            CalendarItemInfo itemEntry = (CalendarItemInfo) next;
            // next is null when the loop ran out without any item reaching the threshold, so that
            // case also returns null.
            return itemEntry != null ? itemEntry.getMonth() : null;
        }
    }
}
