/*
 * Writes a new realtime connection state into the manager's state flow. A ConnectedEvent also
 * resets the manager's pending retry count and clears any stored connection error; other states
 * keep the previous error.
 */
package app.dorvatia

import app.realtime.ConnectedEvent
import app.realtime.ConnectionEvent
import kotlinx.coroutines.flow.update

class ConnectionStateUpdater(
    private val state: ConnectionEvent,
    private val manager: DorvaTiaManager
) {
    suspend fun update() {
        val isConnectedConst = this.state is ConnectedEvent
        if (isConnectedConst) {
            val refreshSession = manager
            refreshSession.pendingRetries = 0
        }
        manager.mutableState.update {
            it.copy(
                realtimeConnectionState = state,
                connectionError = if (isConnectedConst) null
                else it.connectionError
            )
        }
    }
}
