/*
 * Runs the result screen shown after a card or online payment. createInitialState turns the
 * transaction outcome into the first view state, and init then records a finished split-bill
 * charge, reports the result as shown and sets the customer display. User input goes through
 * onAction, which cancels the pending auto-close job held in activeJob before printing, loading
 * the review QR, moving through the split flow or retrying online. dismissScreen and onCleared are
 * the two exits. Both cancel viewModelScope2, and dismissScreen also answers a deeplink caller
 * once through the deeplinkDelivered latch before navigating home. All screen state lives in
 * uiStateFlow and changes only through copy updates.
 */
package app.transactionresult

import app.platform.ContextProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import app.state.BaseViewModel
import app.state.ViewStateEvent as DataEvent
import app.state.SingleShotAction as Event
import app.build.AppBuildTypeProvider
import app.nfc.CalculatorAction as QrDisplayMode
import app.display.toDisplayString
import app.config.RemoteConfigManager
import app.deeplink.DeeplinkHandler
import app.deeplink.DeeplinkHandler2
import app.compose.FirstSingletonState
import app.compose.SecondSingletonState
import app.compose.ThirdSingletonState
import app.logging.ErrorLogger as ErrorHandler
import eu.sydania.lite.common.core.AppForegroundTracker
import eu.sydania.lite.common.core.CurrencyFormatter
import eu.sydania.lite.common.core.NfcShareController
import eu.sydania.lite.common.core.TransactionManager as PaymentsManager
import eu.sydania.lite.common.core.ShareUrlNfcService
import eu.sydania.lite.common.core.SplitBillState
import eu.sydania.lite.common.core.OrderScreenDependencies as SplitFlowCoordinator
import eu.sydania.lite.common.core.SplitMode
import eu.sydania.lite.common.core.SplitNextStep
import eu.sydania.lite.common.core.SplitPayment
import eu.sydania.lite.common.core.TransactionManager
import eu.sydania.lite.common.core.UnresolvedTransactionHandler
import app.logging.ErrorLogger
import app.receipt2.AnalyticsLogger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2 as CommonUtils
import app.support2.FilterUtils as AutoCloseState
import app.transactionresult.EnabledState as AutoCloseEnabled
import app.remoteconfig.RemoteConfigManager as ScopedService
import app.onlinepayment.OnlinePaymentAnalytics
import app.payment.model.OnlinePaymentRequest
import app.receipt.ReceiptPrinter
import app.commerce.Processor
import eu.sydania.lite.home.common.remote.PppLinkOriginType
import app.realtime.TransactionRemoteApi
import app.nfc.NfcStickerPosition as NfcPosition
import app.auth2.PricingMode
import app.resources.AuthConfig
import app.strings.StringsProvider
import analytics.TrxFlow
import analytics.logEvent
import app.model.CalculatorData
import app.model.CatalogPayment
import app.model.DeeplinkCancel2
import app.model.DeeplinkPayment
import app.model.External
import app.model.FailedTransaction as FailedDeeplinkResult
import app.model.FailedTransaction2 as FailedTransaction
import app.model.InternalReferenceId
import app.model.SaleDeeplink
import app.model.SuccessTransaction as SuccessDeeplinkResult
import app.model.SuccessfulTransaction
import app.model.TransactionOutcome
import app.model.DorvaTia
import app.ui.compose.ArrowDirection
import app.datastore.UserRepository
import app.util2.TimeUtils.orFalse
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max
import kotlin.time.Duration.Companion.seconds

/**
 * The superclass needs its initial state before any property exists, so the constructor hands its
 * dependencies straight to createInitialState. Some parameters share a type: sydaniaNavigator and
 * receiptsHelper are both ScopedService, and stringsProvider and customerDisplayManager are both
 * StringsProvider.
 */
class TransactionResultViewModel(
    @JvmField internal val transactionWrapper: TransactionOutcome,
    internal val screenType: PricingMode,
    @JvmField internal val sydaniaNavigator: ScopedService,
    internal val homeAnalytics: AnalyticsLogger,
    private val onlinePaymentAnalytics: OnlinePaymentAnalytics,
    @JvmField internal val receiptsHelper: ScopedService,
    internal val userDetailsStore: UserRepository,
    appBuildTypeProvider: AppBuildTypeProvider,
    internal val transactionAbortHelper: ContextProvider,
    private val deeplinkResponseHandler: DeeplinkHandler2,
    private val currencyFormatter: CurrencyFormatter,
    internal val errorHandler: ErrorHandler,
    paymentsManager: TransactionManager,
    private val transactionsApi: TransactionRemoteApi,
    remoteConfigHelper: RemoteConfigManager,
    internal val appLifecycleProvider: AppForegroundTracker,
    private val nfcShareController: NfcShareController?,
    internal val unresolvedTransactionManager: UnresolvedTransactionHandler,
    private val userFeaturesHelper: ErrorLogger,
    internal val splitOrder: SplitBillState,
    private val splitFlowCoordinator: SplitFlowCoordinator,
    internal val stringsProvider: StringsProvider,
    internal val customerDisplayManager: StringsProvider,
    internal val wtaOutgoingMessageDispatcher: ReceiptPrinter,
    private val transactionPostResultHelper: AuthConfig,
    private val deeplinkPaymentManager: DeeplinkHandler,
) : BaseViewModel<TransactionResultViewState>(
    createInitialState(
        transactionWrapper,
        screenType,
        receiptsHelper,
        userDetailsStore,
        appBuildTypeProvider,
        remoteConfigHelper,
    )
) {

    companion object {
        /**
         * Builds the state from its arguments alone, because it runs inside the superclass
         * constructor call and cannot read instance fields.
         */
        private fun createInitialState(
            transactionWrapper: TransactionOutcome,
            screenType: PricingMode,
            receiptsHelper: ScopedService,
            userDetailsStore: UserRepository,
            appBuildTypeProvider: AppBuildTypeProvider,
            remoteConfigHelper: RemoteConfigManager,
        ): TransactionResultViewState {
            val recoveryOffered = transactionWrapper.result()?.recoveryOffered.orFalse()
            CommonUtils.log(
                priority = 3,
                message = "recoveryOffered: $recoveryOffered",
            )
            // Print is offered when the printer check on receiptsHelper.store passes, and on every
            // build that is not a release build.
            val isPrintAvailable =
                (receiptsHelper.store as ReceiptPrinter).hasSunmiPrinter() || !appBuildTypeProvider.isRelease()
            // Both events are built and takeIf keeps one of them. A successful outcome leaves
            // failureEvent null, and a failed one leaves successEvent null.
            val successEvent = Event().takeIf { transactionWrapper.isSuccessful() }
            val failureEvent = Event().takeIf { !transactionWrapper.isSuccessful() }
            val transaction = transactionWrapper.result()?.transaction
            val durations = remoteConfigHelper.config().autoCloseDuration

            // No auto close while a recovery is offered to the merchant
            val autoClose: AutoCloseState = if (!recoveryOffered) {
                // The flow picks the duration pair: AppToApp uses the card durations and WebToApp
                // the online ones. Success or failure is chosen by whether the transaction is a
                // SuccessfulTransaction, so a failed AppToApp charge takes cardFailure.
                // inWholeMilliseconds truncates, so 1.5 seconds becomes 1500.
                when (transaction?.trxFlow) {
                    TrxFlow.AppToApp -> AutoCloseEnabled(
                        (if (transaction is SuccessfulTransaction) durations.cardSuccess else durations.cardFailure).inWholeMilliseconds
                    )
                    TrxFlow.WebToApp -> AutoCloseEnabled(
                        (if (transaction is SuccessfulTransaction) durations.onlineSuccess else durations.onlineFailure).inWholeMilliseconds
                    )
                    TrxFlow.Direct -> AutoCloseDisabled
                    null -> AutoCloseDisabled
                }
            } else {
                AutoCloseDisabled
            }

            // An external QR display gets no arrow. On the device display the arrow points toward
            // the NFC position: left for Top and down for Bottom.
            val arrowDirection = when (userDetailsStore.qrDisplayMode()) {
                QrDisplayMode.External -> null
                QrDisplayMode.Device -> when (userDetailsStore.nfcPosition()) {
                    NfcPosition.Top -> ArrowDirection.Left
                    NfcPosition.Bottom -> ArrowDirection.Down
                }
            }

            // The nulls, the empty string and the false values are starting values. init, the
            // actions and the QR loaders later fill these fields through copy.
            return TransactionResultViewState(
                transactionWrapper,
                recoveryOffered,
                isPrintAvailable,
                successEvent,
                failureEvent,
                autoClose,
                null,
                null,
                "",
                null,
                null,
                screenType,
                arrowDirection,
                false,
                false,
                null,
                null,
                false,
            )
        }
    }

    // Holds the countdown started by AutoCloseStarted. Most actions cancel it, and
    // invokeOnCompletion sets the field back to null when the job ends.
    internal var activeJob: Job? = null

    internal val paymentsManager: PaymentsManager = paymentsManager

    // Every later change to the screen goes through update on this flow, and buildFlow exposes it
    // read-only.
    private val uiStateFlow = MutableStateFlow(initialState)
    override fun buildFlow(): Flow<TransactionResultViewState> = uiStateFlow.asStateFlow()

    // A scope of its own on Dispatchers.Default, separate from viewModelScope. dismissScreen,
    // loadReviewQr and onCleared cancel it. Once it is cancelled, a later launch in it gets an
    // already cancelled job, so the countdown cannot start again.
    private val viewModelScope2: CoroutineScope = CoroutineScope(Dispatchers.Default)

    /** The scope the screen's auto-close runs in; dismissal and the review QR cancel it. */
    internal val autoCloseScope: CoroutineScope get() = viewModelScope2

    // The names the screen's back handler reads.
    internal val analytics: AnalyticsLogger get() = homeAnalytics
    internal val splitFlow: SplitFlowCoordinator get() = splitFlowCoordinator

    // Each call builds a new AutoCloseTransactionJob bound to this view model.
    internal suspend fun runScreenAutoClose() = AutoCloseTransactionJob(this).autoClose()

    /** An auto-close that ended early (a tap, the review QR or the app going to the background) is logged with its cause. */
    internal fun finishScreenAutoClose(cause: Throwable) =
        CommonUtils.log(priority = 3, message = "Screen auto-close ended: ${cause.message}")

    // Read on first use, which is the receipt URL request in loadReceiptQr. It is null when there
    // is no result or no transaction.
    private val apiConfig: Processor? by lazy {
        transactionWrapper.result()?.transaction?.processor
    }

    // Set by PayOnlineClicked once its checks pass. handleDeepLinkNavigation reads it to hold back
    // the deeplink answer while a recovery is offered.
    internal val payOnlineRecoveryActive = AtomicBoolean(false)
    // One-shot latch for the deeplink response
    internal val deeplinkDelivered = AtomicBoolean(false)

    init {
        // A successful split result with nothing in flight is logged as an error and recorded
        // nowhere. Neither split state nor split UI is set.
        if (splitOrder.isActive() && transactionWrapper.isSuccessful() && splitOrder.inFlightAmount <= 0L) {
            CommonUtils.error(
                "Split active on result with no in-flight charge; skipping split record",
                IllegalStateException("orderId=${splitOrder.orderId}, paid=${splitOrder.paidAmount}"),
            )
        } else if (splitOrder.isActive() && transactionWrapper.isSuccessful()) {
            // When the outcome carries no charged amount, the in-flight amount is used instead,
            // which makes the tip 0.
            val chargedAmount = transactionWrapper.chargedAmount() ?: splitOrder.inFlightAmount
            val state = splitFlowCoordinator.splitState

            // Records the charge that just finished; anything above the in-flight amount is tip
            val inFlight = state.inFlightAmount
            // The in-flight amount is zeroed before the payment is added, so that amount is
            // counted only once. Example: 2000 in flight and 2300 charged gives a tip of 300, adds
            // 2000 to paidAmount and appends SplitPayment(2000, 300). A charge of 1900 clamps the
            // tip to 0 and still adds 2000.
            if (inFlight > 0L) {
                state.inFlightAmount = 0L
                val tip = max(0L, chargedAmount - inFlight)
                state.paidAmount += inFlight
                state.payments = state.payments + SplitPayment(inFlight, tip)
                state.persist()
            }

            // Example in Equal mode with 3 splits: index 1 gives 2 < 3, so the next step is
            // ChargeNext. Index 2 falls through to BackToOverview unless nothing remains, in which
            // case the order is complete.
            val nextStep = when {
                state.remainingAmount() <= 0L -> SplitNextStep.OrderComplete
                state.mode == SplitMode.Equal && state.currentSplitIndex + 1 < state.splitCount -> SplitNextStep.ChargeNext
                else -> SplitNextStep.BackToOverview
            }
            val isOrderComplete = nextStep == SplitNextStep.OrderComplete
            if (isOrderComplete) {
                // Completion analytics fire only when the remaining amount has reached 0 or below.
                splitFlowCoordinator.analytics.tracker.logEvent(
                    "split_order_completed",
                    "order_total_cents" to state.orderTotal.toString(),
                    "payments_count" to state.payments.size.toString(),
                    "total_tips" to state.totalTips().toString(),
                    "order_id" to state.orderId.toAnalyticsValue(),
                )
            }

            val orderTotal = state.orderTotal
            val paid = state.paidAmount
            val remaining = state.remainingAmount()
            val hasNextSplit = nextStep == SplitNextStep.ChargeNext
            // The non-null assertion throws if stringsProvider has no context at this point.
            val context = stringsProvider.context!!
            // The three split outcomes map to three label resources. The summary has two forms:
            // the total alone for a completed order, or paid, remaining and total otherwise, each
            // formatted by formatAmount.
            val primaryLabel = if (isOrderComplete) {
                context.getString(2131952794)
            } else if (hasNextSplit) {
                context.getString(2131952793)
            } else {
                context.getString(2131952106)
            }
            val summary = if (isOrderComplete) {
                stringsProvider.getString(2131952813, formatAmount(orderTotal))
            } else {
                stringsProvider.getString(2131952812, formatAmount(paid), formatAmount(remaining), formatAmount(orderTotal))
            }
            uiStateFlow.update {
                it.copy(
                    splitActive = true,
                    splitOrderComplete = isOrderComplete,
                    splitFooterText = summary,
                    splitPrimaryCtaLabel = primaryLabel,
                    splitShowSecondary = hasNextSplit,
                )
            }
        }

        // The NFC hint needs all of these: a successful outcome, the remote nfcShareEnabled flag,
        // a device screen, a result that is absent or not pending, and the NFC point at the
        // bottom. Every branch calls onResultShown exactly once.
        if (transactionWrapper.isSuccessful() &&
            (userFeaturesHelper.configSource as RemoteConfigManager).config().nfcShareEnabled &&
            screenType.isDeviceScreen()
        ) {
            val result = transactionWrapper.result()
            if ((result == null || !result.isPending) && userDetailsStore.nfcPosition() == NfcPosition.Bottom) {
                paymentsManager.onResultShown(showNfcHint = true)
            } else {
                paymentsManager.onResultShown(showNfcHint = false)
            }
        } else {
            paymentsManager.onResultShown(showNfcHint = false)
        }

        // The customer display shows a successful payment, with the review prompt on a tap-to-review screen.
        if (transactionWrapper.isSuccessful()) customerDisplayManager.displayState.value =
            if (screenType == PricingMode.TapToReview) ThirdSingletonState.INSTANCE else SecondSingletonState.INSTANCE

        // These coroutines are tied to the view model's lifecycle. ForegroundObserver receives the
        // launched coroutine's own scope.
        viewModelScope.launch { paymentStartCoroutine() }
        viewModelScope.launch { cancelOnNewPaymentCoroutine() }
        viewModelScope.launch { ForegroundObserver(this@TransactionResultViewModel).observe(this) }
    }

    // Returns false unless the transaction is successful and flagged as a duplicate. Otherwise it
    // waits 250 ms, emits the warning with the formatted amount and whether the flow was Direct,
    // and returns true.
    suspend fun showRecoveryPrompt(): Boolean {
        val transaction = transactionWrapper.result()?.transaction?.asSuccessful()
        if (!transaction?.isDuplicate.orFalse()) {
            return false
        }
        val amount = formatAmount(transaction?.amount ?: 0L)
        val isDirect = transaction?.trxFlow == TrxFlow.Direct
        val duplicateWarning = DuplicateTransactionWarningData(amount, isDirect)
        delay(0.25.seconds)
        uiStateFlow.update { it.copy(showDuplicateWarning = DataEvent(duplicateWarning)) }
        return true
    }

    // Suspends until the refund result arrives. The remove-card popup is emitted only when that
    // result is true and the transaction is a successful one.
    suspend fun finishPayOnlineRecovery() {
        if (paymentsManager.awaitRefundResult()) {
            val transaction = transactionWrapper.result()?.transaction?.asSuccessful()
            if (transaction != null) {
                uiStateFlow.update { it.copy(showRemoveCardPopup = Event()) }
            }
        }
    }

    // Reached from the close action and when the auto-close delay ends. A repeated call repeats
    // every step except the deeplink answer, which the deeplinkDelivered latch stops.
    fun dismissScreen() {
        CommonUtils.log(
            priority = 3,
            message = "dismissScreen",
        )

        // When this runs inside the auto-close coroutine, cancelling that coroutine's own scope
        // does not stop the steps below, because none of them suspend before the final launch on
        // viewModelScope.
        viewModelScope2.cancel("Screen is currently dismissing")

        // Puts the customer display back to its first state, undoing the success state set in
        // init.
        @Suppress("UNCHECKED_CAST")
        (customerDisplayManager.delegate as MutableStateFlow<Any?>).value = FirstSingletonState.INSTANCE
        paymentsManager.onResultDismissed()

        // Only catalog and calculator payments need the post-result step; deeplink and WTA payments
        // skip it. An online payment's result carries no sale data: one with no deeplink and no WTA
        // sale was started from the calculator or the catalog.
        when (transactionWrapper.result()?.payment) {
            is CatalogPayment, is CalculatorData -> transactionPostResultHelper.onResultHandled()
            is DeeplinkPayment, is DorvaTia -> Unit
            // When there is no result, run yields null, the comparison with true fails and the
            // post-result step is skipped.
            null -> if (transactionWrapper.result()?.run { isOnlinePaymentResult && requestData == null && dorvaTia == null } == true) transactionPostResultHelper.onResultHandled()
        }
        // handleDeepLinkNavigation reads only transactionWrapper, so clearing the manager's
        // deeplink state first does not change what the caller receives.
        deeplinkPaymentManager.clearDeeplinkState()
        // A deeplink's caller is answered as its result screen closes.
        if (transactionWrapper.result()?.requestData != null) handleDeepLinkNavigation()

        // Navigation runs on the main thread. If viewModelScope has already been cancelled, the
        // launch never runs.
        viewModelScope.launch(context = Dispatchers.Main) {
            sydaniaNavigator.navigateHome()
        }
    }

    // Takes an amount in cents and returns currencyFormatter's output as a String.
    fun formatAmount(amountCents: Long): String =
        currencyFormatter.format(amountCents).toString()

    /** The screen's name for onAction. */
    fun handleAction(action: TransactionResultAction) = onAction(action)

    // The actions that start other work first cancel activeJob, so a pending countdown cannot
    // dismiss the screen after the user has acted.
    fun onAction(action: TransactionResultAction) {
        when (action) {
            CloseClicked -> {
                homeAnalytics.tracker.logEvent("transaction_result_click_close")
                dismissScreen()
            }
            QrClicked -> {
                homeAnalytics.tracker.logEvent("transaction_result_click_qr")
                activeJob?.cancel(CancellationException("QR button was clicked"))
                viewModelScope.launch { loadReviewQr() }
            }
            PrintClicked -> {
                activeJob?.cancel(CancellationException("Print button was clicked"))
                homeAnalytics.tracker.logEvent("transaction_result_click_print")
                // The locale is read before the launch. Printing runs in the scope held by
                // receiptsHelper.worker, not in either of this view model's scopes.
                val receiptLocale = (receiptsHelper.provider as UserRepository).receiptLocale()
                (receiptsHelper.worker as CoroutineScope).launch {
                    receiptsHelper.printReceipt(receiptLocale, transactionWrapper)
                }
            }
            DuplicateWarningShown -> {
                homeAnalytics.tracker.logEvent("duplicate_transaction_warning_shown")
            }
            RefundClicked -> {
                viewModelScope.launch { duplicatePaymentErrorCoroutine() }
            }
            AutoCloseStarted -> {
                // The setting is read when the coroutine starts. Disabled auto-close ends the job
                // at once. Enabled with 5000 waits 5 seconds and then dismisses.
                val job = viewModelScope2.launch {
                    val autoClose = currentState().screenAutoClose
                    if (autoClose is AutoCloseEnabled) {
                        delay(autoClose.durationMillis)
                        dismissScreen()
                    }
                }
                activeJob = job
                job.invokeOnCompletion { activeJob = null }
            }
            SplitPrimaryClicked -> {
                activeJob?.cancel(CancellationException("Split primary clicked"))
                val state = splitFlowCoordinator.splitState
                val navigator = splitFlowCoordinator.navigator
                // Example: in Equal mode with 3 splits, index 0 and 4000 remaining, the index
                // moves to 1 and the next charge opens. With nothing remaining, the split state is
                // reset and the app goes home. Every other case opens the overview.
                if (state.mode == SplitMode.Equal &&
                    state.currentSplitIndex + 1 < state.splitCount &&
                    state.remainingAmount() > 0L
                ) {
                    // The index is raised before the launch, so openNextSplitCharge runs after the
                    // split state already holds the new index.
                    state.currentSplitIndex++
                    (navigator.scope as CoroutineScope).launch { navigator.openNextSplitCharge() }
                } else if (state.remainingAmount() <= 0L) {
                    state.reset()
                    navigator.navigateHome()
                } else {
                    (navigator.scope as CoroutineScope).launch { navigator.openSplitOverview() }
                }
            }
            SplitSecondaryClicked -> {
                activeJob?.cancel(CancellationException("Split secondary clicked"))
                val navigator = splitFlowCoordinator.navigator
                (navigator.scope as CoroutineScope).launch { navigator.openSplitOverview() }
            }
            PayOnlineClicked -> {
                activeJob?.cancel(CancellationException("Pay online clicked"))
                // Each guard returns without doing anything: no result, a transaction that is not
                // a FailedTransaction, no amount, or an amount of 0 or below.
                val result = transactionWrapper.result() ?: return
                val failedTransaction = result.transaction as? FailedTransaction ?: return
                val amount = failedTransaction.amount ?: return
                if (amount <= 0L) return

                payOnlineRecoveryActive.set(true)
                onlinePaymentAnalytics.logFlowStarted("failure_recovery")
                // Any decline reason on the failed transaction marks an issuer decline. A missing
                // decline reason marks a technical failure.
                val declineType = if (failedTransaction.toDeclineReason() != null) {
                    "ISSUER_DECLINE"
                } else {
                    "TECHNICAL_FAILURE"
                }
                val payment = result.payment
                // Only a tip below the total amount is carried over
                val tipAmount = payment?.tipCents?.takeIf { it >= 0L && it < amount } ?: 0L
                val feeAmount = payment?.discountCents ?: 0L
                val referenceId = failedTransaction.referenceId.toDisplayString(false)
                // Line items come only from catalog payments and partner data only from deeplink
                // payments. The result's session id is preferred over the payment's.
                val lineItems = (payment as? CatalogPayment)?.items ?: emptyList()
                val adjustments = payment?.selectedTags ?: mutableListOf()
                val orderReference = result.internalSessionId ?: payment?.internalSessionId
                val description = payment?.description
                val customerReference = (payment as? DeeplinkPayment)?.paymentData?.partnerData
                // The retry request also carries the deeplink request data and the WTA sale from
                // the failed result.
                sydaniaNavigator.openOnlinePayment(
                    OnlinePaymentRequest(
                        amountCents = amount,
                        tipCents = tipAmount,
                        discountCents = feeAmount,
                        triggerReason = declineType,
                        originalReferenceId = referenceId,
                        originalTransactionId = failedTransaction.acquirerTransactionId,
                        items = lineItems.toMutableList<Parcelable>(),
                        tags = adjustments,
                        internalSessionId = orderReference,
                        description = description,
                        partnerData = customerReference,
                        deeplinkRequestData = result.requestData,
                        wtaSaleData = result.dorvaTia,
                        originalFailedTransaction = failedTransaction,
                    )
                )
            }
        }
    }

    fun handleDeepLinkNavigation() {
        // compareAndSet lets exactly one call through. Every later call logs and returns.
        if (!deeplinkDelivered.compareAndSet(false, true)) {
            CommonUtils.info("Deeplink response already delivered, skipping")
            return
        }
        // The answer is held back only when a recovery was offered and the pay-online retry has
        // been started.
        if (currentState().recoveryOffered && payOnlineRecoveryActive.get()) {
            CommonUtils.info("TransactionResultViewModel handleDeepLinkNavigation skipped - pay online recovery in progress")
            return
        }
        CommonUtils.info("TransactionResultViewModel handleDeepLinkNavigation")
        val result = transactionWrapper.result() ?: return
        val requestData = result.requestData
        val transaction = result.transaction
        // A cancel request is answered through finishCancel with its cancel data and a sale
        // through finishSale. Either way the transaction is wrapped by its success or failure
        // type. With no request data, only a warning at priority 5 is logged.
        when (requestData) {
            is DeeplinkCancel2 -> {
                val response = when (transaction) {
                    is FailedTransaction -> FailedDeeplinkResult(transaction)
                    is SuccessfulTransaction -> SuccessDeeplinkResult(transaction)
                }
                deeplinkResponseHandler.finishCancel(requestData.cancelData, response)
            }
            is SaleDeeplink -> {
                val response = when (transaction) {
                    is FailedTransaction -> FailedDeeplinkResult(transaction)
                    is SuccessfulTransaction -> SuccessDeeplinkResult(transaction)
                }
                // The calling app receives the result through the sale's callback.
                deeplinkResponseHandler.finishSale(requestData.deeplinkPayment, response)
            }
            null -> CommonUtils.log(
                priority = 5,
                message = "Deeplink transaction missing request data",
            )
        }
    }

    // Waits one second, renders the receipt QR on Dispatchers.Default and publishes the bitmap. It
    // then fetches the receipt URL, passing an empty id when the transaction has none, and shares
    // the URL over NFC only on a device screen in device QR mode. Failures in the fetch or the
    // share are printed and swallowed. The rendering step sits outside the try.
    suspend fun loadReceiptQr() {
        delay(1.seconds)
        val renderer = receiptsHelper.delegate as ScopedService
        val details = (renderer.store as UserRepository).userDetailsOrNull()
        val bitmap = withContext(context = Dispatchers.Default) {
            renderer.renderReceiptQr(transactionWrapper, details)
        }
        uiStateFlow.update { it.copy(receiptBitmap = bitmap) }

        val transactionId = transactionWrapper.result()?.transaction?.id()
        try {
            val response = transactionsApi.getReceiptUrl(transactionId ?: "", apiConfig, "v2")
            if (screenType.isDeviceScreen() && userDetailsStore.qrDisplayMode() == QrDisplayMode.Device) {
                nfcShareController?.shareUrl(response.url)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun loadReviewQr() {
        CommonUtils.log(
            priority = 3,
            message = "Loading Review QR",
        )
        try {
            // A missing reference is sent as an empty string. requireUserDetails sits inside the
            // try, so its failure is logged like a failed request.
            val reference = transactionWrapper.result()?.transaction?.reference()?.toDisplayString(false) ?: ""
            val isNfcDevice =
                screenType.isDeviceScreen() && userDetailsStore.qrDisplayMode() == QrDisplayMode.Device
            val businessId = userDetailsStore.requireUserDetails().businessId
            val response = transactionsApi.getReviewUrl(
                businessId,
                reference,
                if (isNfcDevice) PppLinkOriginType.NfcDevice else PppLinkOriginType.QRApp,
            )
            // A review QR that loads successfully ends the auto-close countdown running in
            // viewModelScope2 before the URL is published. On a failure the countdown keeps
            // running, and the error message goes to analytics.
            viewModelScope2.cancel(CancellationException("Review QR was shown"))
            homeAnalytics.logTransactionResultLoadReviewQr(null, true)
            uiStateFlow.update { it.copy(reviewQrCodeUrl = response.data.url) }
            if (isNfcDevice) {
                nfcShareController?.shareUrl(response.data.url)
            }
        } catch (e: Exception) {
            CommonUtils.error("Error loading Review QR URL", e)
            homeAnalytics.logTransactionResultLoadReviewQr(e.message, false)
        }
    }

    // Notifies paymentsManager first and then cancels the private scope. The NFC teardown runs
    // only when a controller exists and is enabled. It stops ShareUrlNfcService, disables that
    // component without killing the app, sets the reader status, disconnects tmsApi while ignoring
    // any failure, and drops the reference. A null controller skips both the teardown and the log.
    override fun onCleared() {
        super.onCleared()

        paymentsManager.onResultCleared()

        viewModelScope2.cancel(
            CancellationException("Transaction result view model cleared")
        )

        if (nfcShareController != null) {
            if (nfcShareController.isEnabled.value) {
                val context: Context = nfcShareController.context
                val service = Intent(
                    context,
                    ShareUrlNfcService::class.java
                )
                context.stopService(service)

                context.packageManager.setComponentEnabledSetting(
                    ComponentName(
                        context,
                        ShareUrlNfcService::class.java
                    ),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )

                nfcShareController.setNfcReaderStatus(3)

                runCatching {
                    nfcShareController?.tmsApi?.disconnect()
                }

                nfcShareController.tmsApi = null
            } else {
                CommonUtils.log(
                    priority = 3,
                    message = "Share URL over NFC is not supported",
                )
            }
        }

        CommonUtils.info("Transaction result view model cleared")
    }
}
