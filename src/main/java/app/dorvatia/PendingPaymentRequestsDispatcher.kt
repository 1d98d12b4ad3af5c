package app.dorvatia

import android.util.Log
import logging.Logger2.log as jlog
import app.usecase.WtaUseCase
import eu.sydania.lite.home.screens.wta_payment.remote.model.PendingPaymentRequest

class PendingPaymentRequestsDispatcher(
    private val channelHolder: WtaUseCase,
    private val request: PendingPaymentRequest,
) {
    suspend fun dispatch() {
        // Handing the request to the channel may suspend until it is taken. The log line only runs
        // after the send succeeds.
        channelHolder.pendingPaymentRequestsChannel.send(request)
        jlog(tag = "PendingPaymentRequestsDispatcher", priority = Log.DEBUG) { "sendRequest, sent: $request" }
    }
}
