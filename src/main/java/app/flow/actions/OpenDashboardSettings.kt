/*
 * Opens a fixed settings web page through the system app chooser, titled with a localized string.
 * It waits for the first non-null state only to use its context.
 */
package app.flow.actions

import app.remoteconfig.RemoteConfigManager as MenuActionHandler
import android.content.Context
import android.content.Intent
import android.net.Uri
import eu.sydania.lite.R
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

suspend fun MenuActionHandler.openDashboardSettings() {
    with (stateFlow.filterNotNull().first().context) {
        val title = getString(R.string.terminal_settings_open_browser)
        val dashboardUrl = "https://dashboard.example/settings/"
        (scope as kotlinx.coroutines.CoroutineScope).launch {
            // Starting the chooser in a new coroutine on scope lets this function return without
            // waiting for it; the flag added in openInBrowser allows startActivity from a context
            // that is not an activity.
            openInBrowser(dashboardUrl, title)
        }
    }
}

/** Opens [url] in a browser that the user picks, under [title]. */
private fun Context.openInBrowser(url: String, title: String) = startActivity(
    Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse(url)), title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
)
