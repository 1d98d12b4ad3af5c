package app.deeplink

import analytics.AnalyticsTracker
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.seconds

/**
 * Shows the check network message after a 6 second delay.
 */
class NetworkCheckTimer(private val viewModel: DeeplinkHandler) {

    /** Waits 6 seconds, then shows the network reminder message. */
    suspend fun run() {
        //reset
        viewModel.mutableUiState.update { it.copy(showCheckNetwork = false) }

        // If the launching job is cancelled during this delay, neither the analytics event nor the
        // message happens.
        delay(6.seconds)

        // After 6 seconds, show the check network message
        AnalyticsTracker.track(
            viewModel.analytics, "show_check_network_message",
            Pair("placement", "deeplink_intro_screen"),
            Pair("trx_reference_id", "NA")
        )
        // Set only after the full delay has elapsed.
        viewModel.mutableUiState.update { it.copy(showCheckNetwork = true) }
    }

}
