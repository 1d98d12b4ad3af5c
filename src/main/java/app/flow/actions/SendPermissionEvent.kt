/*
 * Once a non-null state arrives, resets the backstack history to CheckDeviceConfigDestination
 * alone with direction 0. The extension below lets a RemoteConfigManager run this on itself.
 */
package app.flow.actions

import app.checkdevice.CheckDeviceConfigDestination
import app.remoteconfig.RemoteConfigManager
import com.zhuinden.simplestack.History as RetainSet
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

suspend fun SendPermissionEvent(viewModel: RemoteConfigManager) {
    val state = viewModel.stateFlow.filterNotNull().first()
    state.settings.setHistory(RetainSet.of(CheckDeviceConfigDestination), 0)
}

/** After log-in, when the device still needs its configuration checked. */
suspend fun RemoteConfigManager.sendPermissionEvent() = SendPermissionEvent(this)
