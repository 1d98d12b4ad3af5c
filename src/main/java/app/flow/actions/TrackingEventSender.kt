/*
 * Opens the error screen for the given category and optional detail through the navigator's goTo;
 * a null detail is passed to ErrorKey as it is.
 */
package app.flow.actions

import app.flow.ClientInfo
import app.flow.ConnectionOptions
import errorscreen.ErrorKey
import app.remoteconfig.RemoteConfigManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class TrackingEventSender(
    private val viewModel: RemoteConfigManager,
    private val category: ClientInfo,
    private val detail: ConnectionOptions?,
) {
    suspend operator fun invoke() {
        val navigator = viewModel.stateFlow.filterNotNull().first().navigator
        navigator.goTo(ErrorKey(category, detail))
    }
}
