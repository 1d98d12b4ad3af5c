/*
 * Runs as the body of a client WebSocket session. It stores the session on the manager, then
 * launches the ready callback and calls the connect callback. Next it starts a sender coroutine
 * that writes each queued outgoing message as a JSON text frame. Last, it suspends in the
 * manager's incoming-frame loop, so the session stays open until that loop returns.
 */
package app.realtime

import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.websocket.Frame
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString

internal class ConnectSessionBlock(
    private val manager: RealtimeSocketManager,
    private val connectBlock: suspend () -> Unit,
    private val onMessage: () -> Boolean,
    private val onError: suspend (Frame) -> Unit,
    private val onReady: (DefaultClientWebSocketSession) -> Unit
) : suspend (DefaultClientWebSocketSession) -> Unit {

    override suspend operator fun invoke(scope: DefaultClientWebSocketSession) {
        manager.webSocketSession = scope

        // Signal ready immediately after connection
        scope.launch { onReady(scope) }

        connectBlock()

        // Start continuous outgoing sender
        scope.launch {
            // The loop suspends while the shared channel is empty. It ends only when the channel
            // closes or the session scope is cancelled, so messages queued before any session
            // opens are sent on the next one.
            for (message in manager.outgoingChannel) {
                scope.send(Frame.Text(manager.json.encodeToString(message)))
            }
        }
        // Forward all incoming frames
        manager.forwardIncoming(scope, onMessage, onError)
    }
}
