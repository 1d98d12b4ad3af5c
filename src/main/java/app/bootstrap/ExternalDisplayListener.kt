/*
 * Shows the activity's content on each newly added non-default display and dismisses the
 * presentation dialog when the display it sits on is removed.
 */
package app.bootstrap

import android.hardware.display.DisplayManager
import eu.sydania.lite.MainActivity

class ExternalDisplayListener(val activity: MainActivity) : DisplayManager.DisplayListener {
    override fun onDisplayAdded(displayId: Int) {
        val self = activity
        val display = (self.getSystemService("display") as DisplayManager).getDisplay(displayId)
        // Display id 0 is the built-in default display, so it is skipped.
        if (display != null && displayId != 0) self.showOnDisplay(display)
    }

    override fun onDisplayChanged(displayId: Int) {}

    override fun onDisplayRemoved(displayId: Int) {
        val self = activity
        val id = self.presentationDialog?.display?.displayId ?: return
        if (id == displayId) {
            self.presentationDialog?.dismiss()
            self.presentationDialog = null
        }
    }
}
