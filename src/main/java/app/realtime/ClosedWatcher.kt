/*
 * Suspends until the session's closeReason deferred completes, then logs the reason and passes it,
 * possibly null, to onClosed, so invoking it returns only after the connection ends.
 */
package app.realtime

import io.ktor.websocket.CloseReason
import logging.Logger2
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession as SocketSession

class ClosedWatcher(private val session: SocketSession, private val onClosed: (CloseReason?) -> Unit) {
    suspend operator fun invoke() {
        val closeReason = session.closeReason.await()
        Logger2.log("RealtimeSocketManager", 3, "Connection closed: $closeReason", null)
        onClosed(closeReason)
    }
}
