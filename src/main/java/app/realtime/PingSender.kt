/*
 * Queues a Ping on the manager's outgoing channel, suspending until the channel accepts it.
 */
package app.realtime

import eu.sydania.lite.home.screens.wta_payment.remote.model.WtaSocketOutgoingMessage

class PingSender(private val manager: RealtimeSocketManager) {
    suspend operator fun invoke() {
        manager.outgoingChannel.send(WtaSocketOutgoingMessage.Ping())
    }
}
