/*
 * Replaces the history with two keys, the one resolveDefault returns for the manager's
 * stopCallback and then OrderOverviewKey, so OrderOverviewKey is on top. The direction passed is
 * -1.
 */
package app.flow.actions

import app.remoteconfig.RemoteConfigManager
import eu.sydania.lite.common.core.NavigationResolver
import app.split.sheets.OrderOverviewKey
import com.zhuinden.simplestack.History as RetainSet
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

suspend fun SendTrackerEvent(viewModel: RemoteConfigManager) {
    val state = viewModel.stateFlow.filterNotNull().first()
    state.settings.setHistory(RetainSet.of(NavigationResolver.resolveDefault(viewModel.stopCallback as NavigationResolver), OrderOverviewKey), -1)
}
