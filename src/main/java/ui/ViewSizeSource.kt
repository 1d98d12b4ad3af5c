/*
 * Gives suspending callers the size of a view. It returns ReceiptUtils.computeDimensions at once
 * when that is non-null, and otherwise suspends until a pre-draw pass yields a size. Equality
 * depends on the view and waitForDraw.
 */
package ui

import android.view.View
import android.view.ViewTreeObserver
import app.integrity.ReceiptUtils
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class ViewSizeSource(
    val view: View,
    val waitForDraw: Boolean,
): SizeSource {

    override suspend fun resolve(): Size {
        // When the size can't be computed yet, wait for the next pre-draw pass
        return ReceiptUtils.computeDimensions(this)
            ?: suspendCancellableCoroutine { continuation ->
                val observer = view.viewTreeObserver
                val listener = object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // Re-measures the view and keeps waiting until a size is available.
                        val size = ReceiptUtils.computeDimensions(this@ViewSizeSource)
                        if (size != null) {
                            // Unregister before resuming so later pre-draw passes cannot resume
                            // the continuation a second time.
                            observer.removeOnPreDrawListener(this)
                            continuation.resume(size)
                        }
                        // Returning true lets every frame draw, even while the size is still
                        // pending.
                        return true
                    }
                }
                observer.addOnPreDrawListener(listener)
                // Cancellation also removes the listener, so the observer keeps no reference to an
                // abandoned continuation.
                continuation.invokeOnCancellation { observer.removeOnPreDrawListener(listener) }
            }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ViewSizeSource && view == other.view && waitForDraw == other.waitForDraw
    }

    override fun hashCode(): Int {
        return view.hashCode() * 31 + waitForDraw.hashCode()
    }
}
