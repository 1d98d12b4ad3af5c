/*
 * Pushes one fixed outgoing socket message into the realtime manager's outgoing channel.
 */
package app.dorvatia

import android.util.Log
import logging.Logger2.log as jlog
import app.realtime.RealtimeSocketManager as WtaUseCase
import eu.sydania.lite.home.screens.wta_payment.remote.model.WtaSocketOutgoingMessage as PendingPaymentRequest

class PendingPaymentRequestsDispatcher(
    private val channelHolder: WtaUseCase,
    private val request: PendingPaymentRequest,
) {
    suspend fun dispatch() {
        // send can suspend until the channel accepts, so the debug log line below is written only
        // after the send completes.
        channelHolder.outgoingChannel.send(request)
        jlog(tag = "PendingPaymentRequestsDispatcher", priority = Log.DEBUG) { "sendRequest, sent: $request" }
    }
}
