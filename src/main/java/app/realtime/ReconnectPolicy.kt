package app.realtime

import java.net.ProtocolException
import kotlin.time.Duration
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import logging.Logger2

/**
 * Reconnection policy implementation with exponential backoff and token refresh capability.
 *
 * Key features:
 * - Exponential backoff: the delay doubles after each wait
 * - Automatic token refresh when authentication fails (401)
 * - Maximum retry limit
 * - Connection state updates
 *
 * @param manager Manager whose connection state is updated
 * @param refreshToken Lambda to refresh authentication tokens when needed
 * @param delay Delay before the next retry
 */
internal class ReconnectPolicy(
    private val manager: RealtimeSocketManager,
    private val refreshToken: suspend () -> Boolean,
    private var delay: Duration
) {

    suspend operator fun invoke(collector: FlowCollector<ConnectionEvent2>, cause: Throwable, attempt: Long): Boolean {
        /* this is the current attempt */
        Logger2.log(null, 3, "$attempt attempt. cause: $cause", null)
        // Checked before the state update, so this failure stops retrying without reporting
        // Connecting.
        if (cause is ConnectionFailedException) {
            return false
        }
        /* update the flow state */
        manager.connectionState.update { Connecting(attempt.toInt()) }

        /* reconnect attempts reached the maximum */
        if (attempt >= 5L) {
            // Attempt 5 and above stop retrying, after the state already shows Connecting.
            return false
        }

        // An unauthorized close retries at once: refreshToken's result is ignored, and no delay or
        // doubling applies.
        if (cause is ProtocolException && (cause.message ?: "").contains("401")) {
            Logger2.log(null, 3, "Unauthorized... trying to refresh token", null)
            refreshToken()
            Logger2.log(null, 3, "token was refreshed... trying to reconnect to WSS", null)
            return true
        }

        Logger2.log(null, 3, "Next retry in $delay", null)
        kotlinx.coroutines.delay(delay)
        // The doubled value persists in this instance: starting at 1s, waits run 1s, 2s, 4s, 8s.
        delay *= 2

        return true
    }
}
