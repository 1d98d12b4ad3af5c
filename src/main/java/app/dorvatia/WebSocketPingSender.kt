/*
 * Runs a repeating ping cycle: after an interval it arms a timeout and calls sendPing. A pong
 * cancels the timeout and schedules the next ping. Without a pong, the timeout logs an analytics
 * event and calls onTimeout. restart must run first so the stored callbacks exist; stop cancels
 * both jobs.
 */
package app.dorvatia

import app.config.RemoteConfigManager
import logging.Logger2.log as jlog
import app.receipt2.AnalyticsLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WebSocketPingSender(
    val connectionManager: RemoteConfigManager,
    private val analytics: AnalyticsLogger
) {
    private var pingJob: Job? = null
    private var timeoutJob: Job? = null

    private lateinit var sendPing: () -> Unit
    private lateinit var onTimeout: () -> Unit

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val pingTimeout by lazy {
        PaymentTimeouts.PingTimeout
    }

    fun restart(
        sendPing: () -> Unit,
        onTimeout: () -> Unit,
    ) {
        val pingInterval = PaymentTimeouts.timeout
        this.sendPing = sendPing
        this.onTimeout = onTimeout
        // Cancelling both jobs first drops any ping or timeout still pending from the previous
        // cycle.
        timeoutJob?.cancel()
        pingJob?.cancel()
        pingJob = scope.launch {
            jlog { "next ping in $pingInterval" }
            delay(pingInterval)
            jlog { "sending ping interval: $pingInterval, timeout in: $pingTimeout" }
            // Launched on scope rather than as a child, so it keeps running after pingJob finishes
            // its sendPing call.
            timeoutJob = scope.launch {
                delay(pingTimeout)
                // delay reads pingTimeout as milliseconds; integer division truncates, so 7500 is
                // reported as 7 seconds.
                val seconds = (pingTimeout / 1000).toInt()
                analytics.tracker.track(
                    "ping_timeout_reached",
                    "duration_seconds" to seconds.toString(),
                )
                onTimeout()
            }
            sendPing()
        }.also {
            it.invokeOnCompletion { cause -> jlog { "ping job completed: $cause" } }
        }
    }

    fun stop() {
        jlog { "WebSocketPingSender cancelled" }
        pingJob?.cancel()
        pingJob = null
        timeoutJob?.cancel()
        timeoutJob = null
    }

    fun onPongReceived() {
        jlog { "pong received, timeout was cancelled" }
        timeoutJob?.cancel()
        timeoutJob = null
        // Reuses the callbacks stored by restart; calling this before any restart throws, because
        // the lateinit fields are still unset.
        restart(sendPing, onTimeout)
    }
}
