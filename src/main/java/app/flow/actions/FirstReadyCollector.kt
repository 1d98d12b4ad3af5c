/*
 * Waits for the first non-null value of the remote config state flow, then uses its backstack to
 * go to the login screen.
 */
package app.flow.actions

import app.login.LoginKey
import app.remoteconfig.RemoteConfigManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class FirstReadyCollector(
    private val stateHolder: RemoteConfigManager,
) {
    suspend fun collect() {
        val backstack = stateHolder.stateFlow.filterNotNull().first()
        backstack.backstack.goTo(LoginKey(null))
    }
}

/** The navigator's log-in entry: pushes the login screen. */
suspend fun RemoteConfigManager.navigateToLogin() = FirstReadyCollector(this).collect()
