/*
 * Immutable snapshot of screen connection, last error and realtime connection event.
 */
package payment2

import app.realtime.ConnectionEvent

data class DorvaTiaState(
        val screenConnected: Boolean,
        val connectionError: Throwable?,
        val realtimeConnectionState: ConnectionEvent,
)
