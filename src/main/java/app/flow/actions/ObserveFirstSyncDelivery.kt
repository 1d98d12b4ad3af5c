package app.flow.actions

import app.login.LoginKey
import app.login.events.LoginAction
import app.remoteconfig.RemoteConfigManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * Waits for the first available container and dispatches a [LoginKey] for [loginAction] to its store.
 */
suspend fun RemoteConfigManager.ObserveFirstSyncDelivery(loginAction: LoginAction) {
    // Suspends until a non-null container appears; later container changes do not dispatch again.
    stateFlow.filterNotNull()
        .first()
        .store
        .goTo(LoginKey(loginAction))
}
