package app.onlinepayment

import analytics.TrxFlow
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.commerce.TransactionType2
import app.config.RemoteConfigManager as RemoteConfigHelper
import app.datastore.AppSettingsRepository as AppSettingsStore
import app.datastore.UserRepository
import app.deeplink.DeeplinkHandler2 as DeeplinkResponseHandler
import eu.sydania.lite.common.core.SplitBillState
import eu.sydania.lite.home.screens.wta_payment.remote.model.WtaSocketOutgoingMessage
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import logging.Logger2
import app.model.External as Bookmark
import app.model.FailedTransaction
import app.model.FailedTransaction2
import app.model.SaleDeeplink as Holder
import app.model.PaymentMode2
import app.util.AmountMath
import app.model.SuccessTransaction
import app.model.SuccessfulTransaction
import app.model.Transaction
import app.platform.ContextProvider as WebsocketMonitorStateContinuation
import app.remoteconfig.RemoteConfigManager
import payment.PaymentState
import app.payment.model.OnlinePaymentRequest
import app.payment.model.PaymentFactory
import app.state.BaseViewModel
import app.realtime.RealtimeSocketManager
import app.forgotpassword.MultiCallback
import online.valsarex.OnlineSessionClient
import app.platform.ContextProvider as EventDispatcher
import app.strings.StringsProvider
import app.strings.getDeclineMessage
import app.receipt.ReceiptPrinter as WtaOutgoingMessageDispatcher
import eu.sydania.lite.R
import kotlin.time.Duration.Companion.seconds

/**
 * State and business logic for online payments.
 *
 * Reacts to session status updates, reports the outcome to the calling app or WTA sale and
 * navigates to the result. The stopped flag of [OnlineSessionState] makes sure the outcome is
 * handled only once.
 */
class OnlinePaymentViewModel(
    internal val request: OnlinePaymentRequest,
    internal val onlinePaymentsApi: OnlineSessionClient,
    internal val realtimeSocketManager: RealtimeSocketManager,
    internal val userDetailsStore: UserRepository,
    internal val navigator: RemoteConfigManager,
    internal val onlinePaymentAnalytics: OnlinePaymentAnalytics,
    private val transactionPostResultHelper: EventDispatcher,
    internal val backgroundMonitor: OnlinePaymentBgMonitor,
    internal val stringsProvider: StringsProvider,
    private val deeplinkResponseHandler: DeeplinkResponseHandler,
    private val wtaOutgoingMessageDispatcher: WtaOutgoingMessageDispatcher,
    splitOrder: SplitBillState,
    internal val remoteConfigHelper: RemoteConfigHelper,
    private val appSettingsStore: AppSettingsStore,
    private val transactionAbortHelper: WebsocketMonitorStateContinuation,
) : BaseViewModel<OnlineQrViewState>(
    OnlineQrViewState(
        step                 = Cart,
        amountCents          = request.amountCents,
        isSplitActive        = splitOrder.hasTotal(),
    ),
) {

    /**
     * Holds the fate of this payment: the stopped flag, session id, transaction id, pending-redirect
     * flag and jobs.
     */
    internal val sessionState = OnlineSessionState()
    /**
     * Starts from the base class's initial state; every later screen change goes through this
     * flow.
     */
    internal val mutableState = MutableStateFlow(initialState)
    val uiState = mutableState.asStateFlow()

    companion object {
        // The payment session poll interval and the realtime channel's reconnect delay.
        val POLL_INTERVAL = 4.seconds
        val REALTIME_RETRY_DELAY = 10.seconds
    }

    init {
        // A request that carries an original reference id counts as a recovery of an earlier
        // attempt.
        val isRecovery = request.originalReferenceId != null
        onlinePaymentAnalytics.analytics.track(
            "online_payment_started",
            "trigger_reason" to request.triggerReason,
            "trx_amount_cents" to request.amountCents.toString(),
            "is_recovery" to isRecovery.toString(),
        )

        // Runs in viewModelScope, so session creation is cancelled when the view model is cleared.
        viewModelScope.launch {
            createSessionCoroutine()
        }
    }

    override fun buildFlow(): Flow<OnlineQrViewState> = uiState

    /** The screen's buttons; the body is the view model's entry in DispatchingFunctionReference (4). */
    fun handleAction(action: OnlineQrAction) {
        app.dispatch.DispatchingFunctionReference(
            1, this, OnlinePaymentViewModel::class.java, "handleAction",
            "handleAction(Lapp/onlinepayment/OnlineQrAction;)V", 0, 4
        ).invoke(action)
    }


    fun onSessionStatusChanged(status: String, source: String) {
        Logger2.log(null, 3,"Session status=${status} via ${source}", null)
        // Only apply the status while waiting for payment.
        if (mutableState.value.step !is WaitingForPayment) return
        // Only "authorised" and "expired" lead to an outcome; any other string, listed or not, is
        // ignored.
        when (status) {
            "authorised" -> handleOutcome(Header2, status, source)
            "expired"    -> handleOutcome(CheckoutState, status, source)
            // No action for these statuses here.
            "locked", "error", "cancelled", "refused" -> Unit
        }
    }

    // Side effects run only once: the stopped flag is set through compareAndSet.
    fun handleOutcome(outcome: PaymentState, status: String, trxResultSource: String? = null) {
        // The first caller wins, whether the status came over the socket or another source; later
        // calls return at once. onCleared reads the same flag to decide whether to abandon the
        // session.
        if (!sessionState.stopped.compareAndSet(false, true)) return

        transactionAbortHelper.reset()

        sessionState.cancelJobs()

        val wtaMode = appSettingsStore.currentSettings().paymentMode == PaymentMode2.DorvaTia

        // The realtime socket stays connected when the settings select WTA mode or the request
        // carries a WTA sale.
        if (!wtaMode && request.wtaSaleData == null) {
            realtimeSocketManager.disconnect("Online payments session ended")
        }

        // Analytics gets an empty id if no session was created.
        val sessionId = sessionState.sessionId ?: ""
        onlinePaymentAnalytics.logFinished(sessionId, status, trxResultSource)

        // SUCCESS (approved) — report the sale to the caller and navigate to result
        if (outcome is Header2) {
            val deeplink = request.deeplinkRequestData
            val wtaSale = request.wtaSaleData
            if (deeplink != null || wtaSale != null) {
                // Set before reporting so that a later sendOutcomeToApp call returns without
                // reporting a second time.
                sessionState.hasPendingRedirect = true
                // A Holder deep link takes precedence; the WTA branch runs only when the deep link
                // is not a Holder.
                if (deeplink is Holder) {
                    val transaction = PaymentFactory.createTransaction(
                        request       = request,
                        sessionId     = sessionState.sessionId ?: "",
                        returnUrl     = sessionState.transactionId,
                        flowType      = TrxFlow.AppToApp,
                        isSuccess     = true,
                        source        = status,
                    )
                    // A FailedTransaction2 here throws IllegalStateException, which ends
                    // handleOutcome before navigation.
                    val successful = when (transaction) {
                        is SuccessfulTransaction -> SuccessTransaction(transaction)
                        is FailedTransaction2        -> error("toResultTransaction(isSuccess = true) never returns Failed")
                    }
                    deeplinkResponseHandler.broadcastSale(
                        deeplinkPayment   = deeplink.deeplinkPayment,
                        transaction      = successful,
                    )
                } else if (wtaSale != null) {
                    // The designated terminal falls back from the transaction id to the session id,
                    // then to an empty string.
                    wtaOutgoingMessageDispatcher.dispatchMessage(
                        WtaSocketOutgoingMessage.createSuccessfulSalePayment(
                            paymentId          = wtaSale.paymentData.id,
                            partnerRefTsxId = sessionState.transactionId
                                ?: sessionState.sessionId
                                ?: "",
                            referenceId    = sessionState.sessionId ?: "",
                            amount             = request.amountCents,
                            tip         = request.tipCents,
                            internalSessionId = wtaSale.internalSessionId,
                            false,
                            null,
                            null,
                            null,
                            "NA",
                        ),
                    )
                }
            }
            // Success always navigates, whether or not a caller was notified above.
            navigateToResult(status, isSuccess = true)
            return
        }

        // DECLINE / FAILED — navigate to the result screen as failed.
        if (outcome is ThreeAction) {
            // Failures go to the result screen without reporting to the calling app or WTA sale.
            navigateToResult(status, isSuccess = false)
            return
        }

        // Any other outcome — report it to the caller and show it.
        sendOutcomeToApp(outcome, status)
        mutableState.update { it.copy(step = outcome, cancelInProgress = false) }
    }

    /**
     * Marks the checkout link as opened by the customer and logs it.
     */
    fun openCheckoutLink() {
        // Ignored unless the screen is waiting for payment.
        val step = mutableState.value.step as? WaitingForPayment ?: return
        // Only the first opening is tracked and changes the step.
        if (step.customerOpened) return
        val sid = sessionState.sessionId ?: ""
        onlinePaymentAnalytics.analytics.track(
            "online_payment_link_opened",
            "session_id" to sid,
        )
        // The hand-over toggle is offered only when the payment came neither from a deep link
        // nor from a WTA sale and no split is active.
        val isWalletApp = request.deeplinkRequestData == null && request.wtaSaleData == null
        mutableState.update {
            it.copy(
                step = step.copy(
                    customerOpened                = true,
                    showNewPaymentButton = isWalletApp && !state.isSplitActive,
                ),
            )
        }
    }


    fun sendOutcomeToApp(outcome: PaymentState, status: String) {
        val deeplink = request.deeplinkRequestData
        val wtaSale = request.wtaSaleData
        // With neither a deep link nor a WTA sale, there is no caller to report to.
        if (deeplink == null && wtaSale == null) return

        // Guard against sending the outcome twice
        val redirectPrepared = sessionState
        if (redirectPrepared.hasPendingRedirect) return
        // Set before building the report, so even an early return below leaves the outcome marked
        // as sent.
        redirectPrepared.hasPendingRedirect = true

        // Whether the customer opened the checkout link while waiting for payment.
        val isCustomerTapInfo = (mutableState.value.step as? WaitingForPayment)?.customerOpened ?: false

        if (deeplink is Holder) {
            // If the customer never opened the link and the request has no original failure,
            // nothing is reported. The redirect flag stays set, so nothing is reported for this
            // session later either.
            val transaction: AmountMath = if (isCustomerTapInfo) {
                // Customer opened the link → report the actual outcome.
                when (val result = PaymentFactory.createTransaction(
                    request    = request,
                    sessionId  = sessionState.sessionId ?: "",
                    returnUrl  = sessionState.transactionId,
                    flowType   = TrxFlow.AppToApp,
                    isSuccess  = outcome is Header2,
                    source     = status,
                )) {
                    is SuccessfulTransaction -> SuccessTransaction(result)
                    is FailedTransaction2    -> FailedTransaction(result)
                }
            } else {
                // Otherwise report the request's original failure, if there is one.
                request.originalFailedTransaction?.let(::FailedTransaction) ?: return
            }
            val saleData = deeplink.deeplinkPayment
            deeplinkResponseHandler.broadcastSale(
                deeplinkPayment    = saleData,
                transaction = transaction,
            )
            // The sale is broadcast first, then the response is sent to the caller (its callback
            // link opened, unless the response went as a broadcast).
            deeplinkResponseHandler.finishSale(saleData, transaction)
        } else if (wtaSale != null) {
            // Header2 maps to a successful sale, OneAction to an aborted payment, and every other
            // outcome to a declined one.
            val socketMessage = if (outcome is Header2) {
                WtaSocketOutgoingMessage.createSuccessfulSalePayment(
                    paymentId = wtaSale.paymentData.id,
                    partnerRefTsxId = sessionState.transactionId
                        ?: sessionState.sessionId
                        ?: "",
                    referenceId = sessionState.sessionId ?: "",
                    amount = request.amountCents,
                    tip = request.tipCents,
                    internalSessionId = wtaSale.internalSessionId,
                    false,
                    null,
                    null,
                    null,
                    "NA",
                )
            } else if (outcome is OneAction) {
                WtaSocketOutgoingMessage.createAbortedPayment(
                    paymentId = wtaSale.paymentData.id,
                    transactionType = TransactionType2.Charge,
                    amount = request.amountCents,
                    internalSessionId = wtaSale.internalSessionId,
                )
            } else {
                // If the customer opened the link, a generic declined message is used. Otherwise
                // the message comes from the original failure, and that reason may be null.
                val decline = if (isCustomerTapInfo) {
                    stringsProvider.getString(R.string.payment_declined)
                } else {
                    stringsProvider.getDeclineMessage(
                        request.originalFailedTransaction?.toDeclineReason(),
                    )
                }
                WtaSocketOutgoingMessage.createFailedPayment(
                    paymentId = wtaSale.paymentData.id,
                    message = decline,
                    transactionType = TransactionType2.Charge,
                    amount = request.amountCents,
                    internalSessionId = wtaSale.internalSessionId,
                )
            }
            wtaOutgoingMessageDispatcher.dispatchMessage(socketMessage)
        }
    }


    fun navigateToResult(
        status: String,
        isSuccess: Boolean,
    ) {
        // Monitoring is stopped before the result transaction is built and handed to the
        // navigator.
        transactionPostResultHelper.abortPendingTransaction()

        // AppToApp for deep links, WebToApp for WTA sales, Direct otherwise
        val inputMode = when {
            request.deeplinkRequestData != null -> TrxFlow.AppToApp
            request.wtaSaleData != null         -> TrxFlow.WebToApp
            else                                -> TrxFlow.Direct
        }

        val transaction = PaymentFactory.createTransaction(
            request    = request,
            sessionId  = sessionState.sessionId ?: "",
            returnUrl  = sessionState.transactionId,
            flowType   = inputMode,
            isSuccess  = isSuccess,
            source     = status,
        )

        val deeplink = request.deeplinkRequestData

        // Every result from this screen is marked as an online WTA lookup and requests an abort.
        navigator.processTransaction(
            Bookmark(
                transaction         = transaction,
                deeplinkRequestData = deeplink,
                internalSessionId   = request.internalSessionId,
                wtaSaleData         = request.wtaSaleData,
                isOnlinePaymentResult   = true,
            ),
            true,
        )
    }


    /** Connects the realtime WebSocket channel for the current business. */
    fun openRealtimeChannel() {
        Logger2.log(null, 3,"Starting realtime WS channel (retry delay=${REALTIME_RETRY_DELAY})", null)
        val businessId = userDetailsStore.getUserDetails().businessId
        // Each failure schedules one more attempt after REALTIME_RETRY_DELAY, with no retry limit. The
        // attempts stop only when viewModelScope is cancelled.
        realtimeSocketManager.connect(
            businessId            = businessId,
            onStatusChanged       = { update -> MultiCallback(this, 9)(update) },
            onError               = { message -> Logger2.log(null, 3, "Realtime WS error: ${message}", null) },
            // Reconnect after the retry delay.
            onFailure             = {
                viewModelScope.launch {
                    delay(REALTIME_RETRY_DELAY)
                    openRealtimeChannel()
                }
            },
        )
    }

    override fun onCleared() {
        super.onCleared()

        // Abandon the session server-side if it was left before reaching a final outcome.
        val sessionState = sessionState
        val sessionId       = sessionState.sessionId
        // A session that reached an outcome has stopped set and is not abandoned; one that was
        // never created has no id to abandon.
        if (!sessionState.stopped.get() && sessionId != null) {
            onlinePaymentsApi.abandonSession(sessionId)
        }
    }
}
