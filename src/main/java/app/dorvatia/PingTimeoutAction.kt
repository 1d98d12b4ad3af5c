/*
 * Callbacks for the realtime WebSocket acting on a DorvaTiaManager: restart after invalid auth,
 * accept a pong only when auth state is not Idle, and schedule a backoff restart after a ping
 * timeout, capped at five.
 */
package app.dorvatia

import app.model.AuthState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger2 as Logger

class WsRestartOnInvalidAuthAction(private val manager: DorvaTiaManager) : () -> Unit {
    override operator fun invoke() {
        manager.restartConnection()
    }
}

class WsVerifyAuthOnPongAction(private val manager: DorvaTiaManager) : () -> Boolean {
    override operator fun invoke(): Boolean =
        manager.contextProvider.authState.value != AuthState.Idle
}

class WsScheduleRestartAction(private val manager: DorvaTiaManager) : () -> Unit {
    override operator fun invoke() {
        // pendingRetries counts restarts already scheduled; at five the manager records a
        // connection error and disconnects instead of restarting.
        if (manager.pendingRetries >= 5) {
            Logger.log(
                "DorvaTiaManager",
                android.util.Log.INFO,
                "Ping timeout restart limit reached (5), giving up"
            )
            manager.mutableState.update {
                it.copy(connectionError = ConnectionError("Realtime WebSocket pong not received in time"))
            }
            manager.disconnect(reason = "Ping timeout restart limit reached")
            return
        }

        // Past the end of the backoff list the last delay is reused.
        val delayDurationMs = RetryBackoff.delays.getOrElse(manager.pendingRetries) { RetryBackoff.delays.last() }
        // With pendingRetries 0, the delay is the first backoff entry, the counter becomes 1 and
        // the log reads restart 1/5.
        manager.pendingRetries++
        Logger.log(
            "DorvaTiaManager",
            android.util.Log.DEBUG,
            "Ping timeout, restart ${manager.pendingRetries}/5 in $delayDurationMs"
        )
        // The previous job is cancelled first, so only one delayed restart is pending at a time.
        manager.connectionJob?.cancel()
        manager.connectionJob = manager.collectScope.launch {
            DelayedRestart(delayDurationMs, manager).run()
        }
    }
}
