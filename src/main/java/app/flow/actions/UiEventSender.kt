/*
 * Calls goTo with CylaZoScreenKey on the navigator from the manager's first non-null state;
 * navigateToCylaZo wraps this for callers holding a RemoteConfigManager.
 */
package app.flow.actions

import app.cylazo.CylaZoScreenKey
import app.remoteconfig.RemoteConfigManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class UiEventSender(
    private val viewModel: RemoteConfigManager,
) {
    suspend operator fun invoke() {
        val navigator = viewModel.stateFlow.filterNotNull().first().navigator
        navigator.goTo(CylaZoScreenKey)
    }
}

/** The navigator's easy log-in entry: pushes the code screen. */
suspend fun RemoteConfigManager.navigateToCylaZo() = UiEventSender(this)()
