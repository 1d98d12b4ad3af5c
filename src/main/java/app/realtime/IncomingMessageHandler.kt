/*
 * Turns socket messages into ConnectionEvent2 values on the producer channel: session updates with
 * data become PaymentSessionUpdate, and transaction and pong messages become
 * InitPaymentActionReceived; other messages are only logged.
 */
package app.realtime

import eu.sydania.lite.home.screens.wta_payment.remote.model.AbortTransaction
import eu.sydania.lite.home.screens.wta_payment.remote.model.InitTransaction
import eu.sydania.lite.home.screens.wta_payment.remote.model.OnlineSessionUpdatedMessage
import eu.sydania.lite.home.screens.wta_payment.remote.model.PongMessage
import kotlinx.coroutines.channels.ProducerScope
import logging.Logger2
import payment2.ActionMessage

class IncomingMessageHandler(private val scope: ProducerScope<ConnectionEvent2>) : suspend (ActionMessage) -> Unit {
    override suspend operator fun invoke(message: ActionMessage) {
        Logger2.log(null, 3, "Received: $message", null)

        when (message) {
            is OnlineSessionUpdatedMessage -> {
                val data = message.data
                // send suspends while the channel cannot take the event, so a slow collector holds
                // up message handling; an update without data is logged at level 5 and dropped.
                if (data != null) scope.send(PaymentSessionUpdate(data))
                else Logger2.log(null, 5, "Online session update without data", null)
            }
            is AbortTransaction, is InitTransaction, is PongMessage -> {
                scope.send(InitPaymentActionReceived(message))
            }
        }
    }
}
