/*
 * Waits for a non-null state from the manager, then calls goTo with ZenneMexFeature on that
 * state's navigator.
 */
package app.flow.actions

import app.zennemex.ZenneMexFeature
import app.remoteconfig.RemoteConfigManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class NavigationEventSender(
    private val viewModel: RemoteConfigManager,
) {
    suspend operator fun invoke() {
        val navigator = viewModel.stateFlow.filterNotNull().first().navigator
        navigator.goTo(ZenneMexFeature)
    }
}
