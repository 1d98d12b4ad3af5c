package app.deeplink

import app.model.DeeplinkCancelData
import kotlinx.coroutines.launch

/**
 * Starts the cancel flow for a deeplink request.
 */
class ActionStarter(
    private val viewModel: DeeplinkHandler,
    private val request: DeeplinkCancelData,
) {

    /** Starts the network check timer, shows the alert and processes the cancel request. */
    suspend fun run() {
        // Launched, not awaited, so the six-second timer runs while the alert shows and the
        // request is processed.
        viewModel.pendingJob = viewModel.scope.launch { NetworkCheckTimer(viewModel).run() }
        viewModel.alertPresenter.setLoading(true, true)
        viewModel.processOriginalTransaction(request)
    }

}
