/*
 * Registers a global layout listener on the view's tree observer that calls updateState after each
 * layout pass, and keeps it until the produceState scope is disposed.
 */
package app.ui.compose

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.ProduceStateScope

/* ðŸ”¹ Shared layout-change watcher for ANY view */
suspend fun <T> ProduceStateScope<T>.GlobalLayoutWatcher(
    view: View,
    updateState: () -> Unit = {},
) {
    val observer = ViewTreeObserver.OnGlobalLayoutListener {
        // Notify screen that layout changed
        updateState()
    }

    val viewTreeObserver = view.viewTreeObserver
    viewTreeObserver.addOnGlobalLayoutListener(observer)

    awaitDispose {
        // Removing from a dead observer throws, so removal is skipped then.
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnGlobalLayoutListener(observer)
        }
    }
}
