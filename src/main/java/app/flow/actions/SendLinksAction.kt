package app.flow.actions

import app.remoteconfig.RemoteConfigManager
import catalog.CatalogMenuKey
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * Waits for the first available container and dispatches a [CatalogMenuKey] to its store.
 */
suspend fun RemoteConfigManager.SendLinksAction(title: String, reference: String, todoFlagName: String) {
    // Only the first non-null container is used, so this dispatches exactly once per call.
    stateFlow.filterNotNull()
        .first()
        .store
        .goTo(CatalogMenuKey(title, reference, todoFlagName, false))
}
