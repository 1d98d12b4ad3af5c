/*
 * Replaces the whole back stack with the single system alert window screen once a non-null state
 * is available, so no earlier screen remains to go back to.
 */
package app.flow.actions

import app.remoteconfig.RemoteConfigManager as MenuActionHandler
import app.systemalert.SystemAlertWindowInfo
import com.zhuinden.simplestack.History
import com.zhuinden.simplestack.StateChange
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

suspend fun MenuActionHandler.sendDeviceStatusEvent() {
    stateFlow.filterNotNull().first().settings.setHistory(
        History.of(SystemAlertWindowInfo.instance),
        StateChange.FORWARD
        )
}
