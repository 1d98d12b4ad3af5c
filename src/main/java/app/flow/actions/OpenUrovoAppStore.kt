/*
 * Starts another app by its fixed package name, using the context of the first non-null state. If
 * that package has no launch intent, nothing happens and no error is shown.
 */
package app.flow.actions

import android.content.Intent
import app.remoteconfig.RemoteConfigManager as MenuActionHandler
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

suspend fun MenuActionHandler.openUrovoAppStore() {
    with (stateFlow.filterNotNull().first().context) {
        val packageName = "com.urovo.appmarket"
        val launchIntent: Intent? = packageManager.getLaunchIntentForPackage(packageName)
        if (launchIntent != null) {
            startActivity(launchIntent) // App found, launch it
        }
    }
}
