/*
 * Collects the manager's outgoing channel as a flow and hands each queued message to a
 * HomeStateCollector built on the session; it returns when the channel closes.
 */
package app.realtime

import app.session.HomeStateCollector
import kotlinx.coroutines.flow.receiveAsFlow
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession as SocketSession

class ChannelCollector(private val manager: RealtimeSocketManager, private val session: SocketSession) {
    suspend operator fun invoke() {
        manager.outgoingChannel.receiveAsFlow().collect(HomeStateCollector(session, 7))
    }
}
