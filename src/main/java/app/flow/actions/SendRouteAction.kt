package app.flow.actions

import app.home.PdfKey
import app.model.DpaType
import app.remoteconfig.RemoteConfigManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * Waits for the first available container and dispatches a [PdfKey] to its store.
 */
suspend fun RemoteConfigManager.SendRouteAction(item: String, routes: DpaType) {
    // Suspends until a container exists, then dispatches once.
    stateFlow.filterNotNull()
        .first()
        .store
        .goTo(PdfKey(item, routes))
}
