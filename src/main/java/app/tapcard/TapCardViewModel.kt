/*
 * Drives the tap-card payment by starting the NFC transaction flow for the request and
 * republishing each state it emits as a DomainRecord for the screen. As states pass through, it
 * records when the customer is no longer waiting to tap. On processing states it also sends a
 * processing-payment message for the request's payment id. The collection is launched in
 * viewModelScope from init, so it stops when the view model is cleared.
 */
package app.tapcard

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import logging.Logger2
import app.model.LongProcessing
import app.model.Processing
import app.model.Reading
import app.model.TransactionRequest
import app.model.UiEvent
import app.model.UiStep
import app.receipt.ReceiptPrinter
import app.receipt.util.AppUtils
import app.receipt2.AnalyticsLogger
import app.state.BaseViewModel
import app.tapcard.model.DomainRecord
import app.model.RemoteRecord
import eu.sydania.lite.common.core.NfcShareController
import eu.sydania.lite.common.core.PelneLinManager
import eu.sydania.lite.home.screens.wta_payment.remote.model.WtaSocketOutgoingMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class TapCardViewModel(
    val transactionRequest: TransactionRequest,
    internal val homeAnalytics: AnalyticsLogger,
    internal val yazaraHelperAndroid: PelneLinManager,
    private val wtaOutgoingMessageDispatcher: ReceiptPrinter,
    nfcShareController : NfcShareController?
) : BaseViewModel<DomainRecord>(DomainRecord(
    transactionRequest,
    Reading(1f, UiStep.Zero, UiEvent.TapCard, null)
)
) {

    companion object

    /**
     * Starts as true and is only ever set to false here, once processing begins or a step other
     * than Zero is shown.
     */
    var isWaitingForTap = true

    /**
     * Nothing here runs until the second init block launches the flow; after that, the onEach side
     * effects run once for each emitted state.
     */
    private val nfcReadingEvents = yazaraHelperAndroid.startTransactionFlow(transactionRequest, false, false)
        .onEach {
            // Both Processing and LongProcessing match, so a Processing state followed by a
            // LongProcessing state sends the message twice.
            if (it is LongProcessing || it == Processing) {
                isWaitingForTap = false

                val paymentId = AppUtils.getPaymentId(transactionRequest)
                // With no payment id no message is sent, but isWaitingForTap is still set to
                // false.
                paymentId?.let {
                    Logger2.log(null, 3, "Processing- paymentId: $paymentId", null)
                    val paymentMessage = WtaSocketOutgoingMessage.createProcessingPayment(
                        paymentId,
                        transactionRequest.transactionType,
                        transactionRequest.amountCents,
                        AppUtils.internalSessionIdOf(transactionRequest)
                    )
                    wtaOutgoingMessageDispatcher.dispatchMessage(paymentMessage)
                }
            } else if (it is Reading && it.ledStatus != UiStep.Zero)
                isWaitingForTap = false
        }

    /**
     * Must stay declared above the init block that emits into it, because property initializers
     * and init blocks run in source order.
     */
    private val _state = MutableStateFlow(
        DomainRecord(transactionRequest,
            Reading(1f, UiStep.Zero, UiEvent.TapCard, null)
        )
    )

    init {
        // With no controller, the reader status is left unchanged.
        if (nfcShareController != null) {
            AnalyticsTracker.track(nfcShareController.analytics, "reset_nfc_status")
            nfcShareController.setNfcReaderStatus(3)
        }
    }

    init {
        nfcReadingEvents
            .map { DomainRecord(transactionRequest, it as RemoteRecord) }
            .onEach {
                _state.emit(it)
            }.launchIn(viewModelScope)
    }

    override fun buildFlow(): StateFlow<DomainRecord> = _state.asStateFlow()

    override fun onCleared() {
        super.onCleared()
        AnalyticsTracker.track(homeAnalytics.tracker, "tap_card_view_model_cleared")
    }

}
