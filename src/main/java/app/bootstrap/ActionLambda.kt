/*
 * Runs one UI action picked by an integer code against the main activity. Codes 0 to 2 dispatch
 * help, permission and settings events to its view model, code 3 dispatches whether WhatsApp can
 * be opened, and any other code opens the NFC settings screen.
 */
package app.bootstrap

import android.content.Intent
import android.content.pm.PackageManager
import app.event3.ShowHelpEvent
import app.event3.ShowPermissionEvent
import app.event3.ShowSettingsEvent
import app.event3.WhatsAppInstalledEvent
import eu.sydania.lite.MainActivity

class ActionLambda(val activity: MainActivity, val action: Int) : Function0<Unit> {
    override fun invoke() {
        when (action) {
            0 -> activity.viewModel.dispatch(ShowHelpEvent)
            1 -> activity.viewModel.dispatch(ShowPermissionEvent)
            2 -> activity.viewModel.dispatch(ShowSettingsEvent)
            3 -> {
                val self = activity
                val viewModel = self.viewModel
                val pm = self.getPackageManager()
                val intent = Intent("android.intent.action.VIEW")
                // Yields false when no activity resolves a bare VIEW intent. Otherwise the package
                // lookup decides, and its NameNotFoundException maps to false.
                val isInstalled = if (intent.resolveActivity(pm) == null) {
                    false
                } else {
                    try {
                        pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
                        true
                    } catch (_: PackageManager.NameNotFoundException) { false }
                }
                viewModel.dispatch(WhatsAppInstalledEvent(isInstalled))
            }
            else -> activity.startActivity(Intent("android.settings.NFC_SETTINGS"))
        }
    }
}
