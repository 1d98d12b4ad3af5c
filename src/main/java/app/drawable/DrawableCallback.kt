package app.drawable

import android.graphics.drawable.Drawable

/**
 * Callback implementation for DrawableSizeState to handle drawable updates
 */
internal class DrawableCallback(
    private val state: DrawableSizeState
) : Drawable.Callback {
    
    /**
     * Called when the drawable needs to be redrawn.
     * Increments the invalidation counter and refreshes the size
     * from the state's drawable so observers see the change.
     */
    override fun invalidateDrawable(d: Drawable) {
        // Counts every invalidation, so observers see a change even when the size below stays the
        // same.
        state.count.value += 1
        // Size is read from the state's drawable, not from the drawable passed in.
        state.size.value = sizeOf(state.drawable)
    }
    
    /**
     * Called when an action should be executed at a specific time.
     * Delegates to the handler to post the runnable.
     */
    override fun scheduleDrawable(d: Drawable, what: Runnable, `when`: Long) {
        // The time is on the uptime clock, which postAtTime also uses.
        handler.value.postAtTime(what, `when`)
    }
    
    /**
     * Called when a scheduled action should be cancelled.
     * Delegates to the handler to remove any pending callbacks for the runnable.
     */
    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        // Removes every pending post of this runnable.
        handler.value.removeCallbacks(what)
    }
}
