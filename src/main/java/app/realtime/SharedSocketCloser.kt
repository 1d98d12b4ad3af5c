package app.realtime

import android.support.v4.media.a_2
import io.ktor.websocket.CloseReason
import logging.Logger2
import socket.SocketSession

internal class SharedSocketCloser(private val session: SocketSession, private val reason: String) {
    suspend operator fun invoke() {
        // Any Throwable, including cancellation, is logged and not rethrown, so closing never
        // fails the caller.
        try {
            a_2.f(session, CloseReason(CloseReason.Codes.NORMAL, reason))
        } catch (t: Throwable) {
            Logger2.error("Failed to close shared WebSocket gracefully", t)
        }
    }
}
