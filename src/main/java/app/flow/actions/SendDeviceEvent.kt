/*
 * Once a non-null state arrives, replaces the whole backstack history with ChangeNameDestination
 * alone, passing 1 as the direction.
 */
package app.flow.actions

import app.remoteconfig.RemoteConfigManager
import app.search.ChangeNameDestination
import com.zhuinden.simplestack.History as RetainSet
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

suspend fun SendDeviceEvent(viewModel: RemoteConfigManager) {
    val state = viewModel.stateFlow.filterNotNull().first()
    state.settings.setHistory(RetainSet.of(ChangeNameDestination), 1)
}
