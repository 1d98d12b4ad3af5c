package app.flow.actions

import app.remoteconfig.RemoteConfigManager
import eu.sydania.lite.common.core.NavigationResolver
import app.split.sheets.OrderOverviewKey
import com.zhuinden.simplestack.History as RetainSet
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import dorvanor.DorvaNorConfirmKey

/**
 * Waits for the first available container and replaces the store's history with
 * the root screen, [OrderOverviewKey] and [DorvaNorConfirmKey].
 */
suspend fun RemoteConfigManager.SendSettingsAction() {
    stateFlow.filterNotNull()
        .first()
        .store
        .setHistory(
            RetainSet.of(NavigationResolver.resolveDefault(stopCallback as NavigationResolver), OrderOverviewKey, DorvaNorConfirmKey),
            1
        )
}
