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

    // Suspends until produceState leaves composition. Removal uses the view's current observer,
    // which holds the listener even after the captured one has died.
    awaitDispose {
        view.viewTreeObserver.removeOnGlobalLayoutListener(observer)
    }
}
