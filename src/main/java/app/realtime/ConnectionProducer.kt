/*
 * Runs one socket connection inside a producer scope: connectSocket sends incoming messages to the
 * producer's channel through IncomingMessageHandler, then awaitClose keeps the producer open until
 * its channel closes or is cancelled.
 */
package app.realtime

import app.forgotpassword.MultiCallback
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class ConnectionProducer(
    private val manager: RealtimeSocketManager,
    private val url: String,
    private val onConnect: () -> Unit,
    private val onMessage: () -> Unit,
) {
    suspend operator fun invoke(scope: ProducerScope<ConnectionEvent2>) {
        manager.connectSocket(
            url = url,
            onConnect = onConnect,
            onMessage = onMessage,
            onWtaMessage = IncomingMessageHandler(scope),
            onConnected = OnConnectedAction(manager, null) as suspend () -> Unit,
            onClosed = MultiCallback(scope, 17),
        )
        // Kind 1 makes SocketLifecycleAction clear connectionJob and reset the connection state
        // once the producer ends.
        scope.awaitClose(SocketLifecycleAction(manager, 1))
    }
}
