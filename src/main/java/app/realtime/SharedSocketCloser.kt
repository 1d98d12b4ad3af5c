/*
 * Closes the session with the NORMAL close code and the given reason text; any failure while
 * closing is logged and swallowed, so the caller carries on.
 */
package app.realtime

import io.ktor.websocket.close
import io.ktor.websocket.CloseReason
import logging.Logger2
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession as SocketSession

internal class SharedSocketCloser(private val session: SocketSession, private val reason: String) {
    suspend operator fun invoke() {
        try {
            session.close(CloseReason(CloseReason.Codes.NORMAL, reason))
        } catch (t: Throwable) {
            Logger2.error("Failed to close shared WebSocket gracefully", t)
        }
    }
}
