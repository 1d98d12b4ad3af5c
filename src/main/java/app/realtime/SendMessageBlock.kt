/*
 * Enqueues one outgoing message on the manager's unlimited channel, so the send does not wait for
 * space; an open session's sender loop then writes it as a JSON text frame.
 */
package app.realtime

import eu.sydania.lite.home.screens.wta_payment.remote.model.WtaSocketOutgoingMessage as PendingPaymentRequest
import kotlinx.coroutines.CoroutineScope

internal class SendMessageBlock(
    private val manager: RealtimeSocketManager,
    private val message: PendingPaymentRequest
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Enqueue outgoing message to channel for sender coroutine
        manager.outgoingChannel.send(message)
    }
}
