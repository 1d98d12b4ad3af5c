package app.platform

import android.content.Context
import android.provider.Settings
import app.remoteconfig.RemoteConfigManager
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether the app may draw over other apps (needed to come to the front for a deeplink payment and
 * to start its foreground service), as the system answered when the container was built.
 */
class SystemAlertWindowPermissionHelper(val context: Context, val navigator: RemoteConfigManager) {
    val state: MutableStateFlow<Boolean> = MutableStateFlow(Settings.canDrawOverlays(context))
}
