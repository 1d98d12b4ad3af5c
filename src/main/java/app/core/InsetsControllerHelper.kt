package app.core

import android.view.WindowInsetsController

/** System bar behaviours applied after the navigation bar is shown or hidden (API 30+). */
object InsetsControllerHelper {
    /** A hidden navigation bar comes back for a while on a swipe from the edge. */
    fun applyHiddenBehavior(controller: WindowInsetsController) {
        controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
