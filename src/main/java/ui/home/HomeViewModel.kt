/*
 * Starts BaseViewModel from HomeUiState and keeps an analytics logger and remote config manager;
 * buildFlow supplies an empty flow, so no states come from it.
 */
package ui.home

import app.receipt2.AnalyticsLogger
import app.remoteconfig.RemoteConfigManager
import app.state.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import ui.home.state.HomeUiState

class HomeViewModel(
    val homeAnalytics: AnalyticsLogger,
    val sydaniaNavigator: RemoteConfigManager,
) : BaseViewModel<HomeUiState>(HomeUiState) {

    override fun buildFlow(): Flow<HomeUiState> {
        return emptyFlow()
    }

    companion object
}
