package com.pelnelin.pin.ui;

import android.view.WindowInsetsController;

/**
 * The PIN pad hides the system bars; a swipe shows them for a moment.
 */
final class InsetsBehaviorHelper {
    static void applyBehavior(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
