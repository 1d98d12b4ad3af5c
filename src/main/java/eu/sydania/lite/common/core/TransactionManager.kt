/*
 * Coordinates card sales, refunds and voids, and reports each failure back to the source that
 * started it. startSale launches a job that waits, within a timeout, for the reader helper to be
 * ready and then puts the SaleData into a state flow; a collector started in init runs a
 * SaleTransactionJob for each non-null value and holds isSaleInProgress meanwhile. startRefund
 * puts a RefundTransactionCoroutine into the same transactionJob slot, and refunds and voids both
 * end in performRefund or voidTransaction. These build an InternalReferenceId, send analytics and
 * hand the request to remoteConfigManager.send; on failure they clear loading, reset
 * environmentHelper and answer the deeplink, socket or POS source. A block of getters exposes the
 * collaborators and flows to the job classes.
 */
package eu.sydania.lite.common.core

import app.model.DeeplinkErrorType
import app.remoteconfig.RemoteConfigManager
import app.datastore.UserRepository as SessionStore
import app.deeplink.DeeplinkHandler2
import app.integrity.ReceiptUtils as RequestEncoder
import eu.sydania.lite.common.core.Environment2
import eu.sydania.lite.home.screens.wta_payment.remote.model.DorvaTiaInitiatePaymentData
import eu.sydania.lite.home.screens.wta_payment.remote.model.WtaSocketOutgoingMessage
import app.util2.TimeUtils.orFalse
import app.error.toClientInfo
import app.receipt2.TransactionRepository as AuthHelper
import app.realtime.TransactionRemoteApi as TransactionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import logging.Logger2 as Logger
import app.logging.ErrorLogger
import app.flow.actions.send
import app.chucker.ChuckerTransactionFilter
import app.commerce.TransactionType2
import app.flow.ConnectionOptions as AnalyticsParam
import kotlinx.coroutines.CoroutineScope
import app.strings.StringsProvider
import app.model.ConnectionError
import app.model.DeeplinkPayment
import app.model.DeeplinkCancelData as DeeplinkSource
import app.model.GenericError
import app.model.DirectCancelData as PosSource
import app.model.Refund
import app.model.SaleData
import app.model.ErrorResult
import app.model.VoidRequest
import app.model.DorvaTia
import app.model.DorvaTiaCancelData as WtaSource
import app.receipt.ReceiptPrinter
import java.io.IOException
import kotlin.time.DurationUnit
import analytics.logEvent
import app.commerce.Processor
import app.model.DeviceInformation
import app.model.InternalReferenceId
import app.model.TrxType
import app.platform.ContextProvider
import app.state.ViewStateEvent
import eu.sydania.lite.MainActivity as ActivityHandle
import eu.sydania.lite.common.data.domain.UserDetails
import java.util.UUID
import app.build.AppBuildTypeProvider as BuildTypeProvider
import app.session.HomeStateCollector

/**
 * errorTracker is a plain constructor parameter, not a property, so only errorHelper is used for
 * reporting.
 */
class TransactionManager internal constructor(
    val yazaraHelper: PelneLinManager,
    private val userManager: SessionStore,
    private val remoteConfigManager: RemoteConfigManager,
    private val progressProvider: AlertPresenter,
    val deviceInfoProvider: DeviceInfoProvider,
    private val errorHelper: ErrorLogger,
    private val transaction: TransactionRepository,
    private val sessionHelper: AuthHelper,
    private val environmentHelper: ContextProvider,
    val buildTypeProvider: BuildTypeProvider,
    errorTracker: ErrorLogger,
    private val stringsProvider: StringsProvider,
    private val wtaOutgoingMessageDispatcher: ReceiptPrinter,
    internal val dialogsHelper: DeeplinkHandler2,
    private val detailsRepository: ChuckerTransactionFilter,
    val networkTracker: TrafficMonitor,
    private val sessionManager: AnalyticsSessionTracker,
) : TransactionRequestFactory {
    /**
     * Set from outside; viewController and getScope both return it.
     */
    var activityHandle: ActivityHandle? = null
    /**
     * Holds the slow-preprocessing warner that checkTimeout launches; finishLoading and
     * handleSaleFailure cancel it.
     */
    private var previousJob: Job? = null
    /**
     * The one job slot shared by sales and refunds: startSale and startRefund refuse to start
     * while it is active, cancelTransaction cancels it and awaitRefundResult joins it.
     */
    private var transactionJob: Job? = null

    /**
     * With a SupervisorJob, a failing child coroutine does not cancel the scope or its other
     * children, so the init collectors outlive a failed refund or duplicate-refund job.
     */
    private val scope = CoroutineScope(SupervisorJob())
    /**
     * A StateFlow keeps only the latest value and skips values equal to the current one, so the
     * same sale emitted twice runs once until the value is reset to null.
     */
    private val saleData = MutableStateFlow<SaleData?>(null)

    /**
     * Exposed to the jobs as refundInProgress; finishLoading and handleSaleFailure set it back to
     * false.
     */
    private val isRefundingInProgress = MutableStateFlow(false)

    /** True while the saleData collector is running a sale. */
    private val isSaleInProgress = MutableStateFlow(false)

    val errorFlow = MutableStateFlow<TransactionTimeoutException?>(null)

    private val apiVersion = "2"

    /** The home screen's error event: a failed processor initialization or POS check. */
    val saleDataState = MutableStateFlow<ViewStateEvent?>(null)

    init {
        // Failed initializations of the card reader reach the home screen through saleDataState.
        scope.launch { yazaraHelper.initState.collect(HomeStateCollector(this@TransactionManager, 4)) }
        // collect handles one value at a time, so at most one SaleTransactionJob runs at once; a
        // value set while a sale runs replaces any earlier pending one.
        scope.launch {
            saleData.filterNotNull().collect { data ->
                isSaleInProgress.value = true
                // The catch keeps the collector alive: an escaping exception would end this
                // collect and no later sale would ever run.
                try {
                    SaleTransactionJob(this@TransactionManager, data).run()
                } catch (e: Exception) {
                    handleSaleFailure(e, data)
                } finally {
                    // Cleared in finally so that startRefund is unblocked on both success and
                    // failure.
                    isSaleInProgress.value = false
                }
            }
        }
    }

    /**
     * Order matters for the UI: the preprocessing hint is cancelled and loading hidden before the
     * error reaches the requester. An IOException becomes ConnectionError; anything else, such as
     * an IllegalStateException, becomes GenericError.
     */
    private suspend fun handleSaleFailure(e: Exception, data: SaleData) {
        previousJob?.cancel()
        isRefundingInProgress.emit(false)
        progressProvider.setLoading(false, true)
        environmentHelper.reset()
        val errorCode: DeeplinkErrorType =
            if (e is IOException) ConnectionError
            else GenericError
        // The SaleData subtype picks the reply: a deeplink gets an ErrorResult, a socket payment
        // gets a failed-payment message plus the error dialog, and every other sale gets only the
        // dialog.
        when (data) {
            is DeeplinkPayment -> {
                dialogsHelper.processSale(data, ErrorResult(errorCode))
            }

            is DorvaTia -> {
                // The session id goes into the message argument of the failed-payment message.
                sendWtaMessage(
                    errorCode,
                    TransactionType2.Charge,
                    data.amountCents,
                    data.internalSessionId,
                )
                errorHelper.show(
                    e.toClientInfo(),
                    AnalyticsParam.PosTransactionInitFailed,
                    e.message,
                )
            }
            else -> errorHelper.show(
                e.toClientInfo(),
                AnalyticsParam.PosTransactionInitFailed,
                e.message,
            )
        }
    }

    fun startSale(saleData: SaleData) {
        // orFalse treats a missing job (null) as not active, so the first sale always passes.
        if (transactionJob?.isActive.orFalse()) {
            Logger.warn(message = "transaction initiation already started")
            return
        }

        // Runs on the main dispatcher; the job ends as soon as the data is emitted, which is why
        // startRefund also checks isSaleInProgress.
        transactionJob = scope.launch(Dispatchers.Main) {
            try {
                awaitYazaraReady()
                this@TransactionManager.saleData.emit(saleData)
            } catch (e: Exception) {
                // Rethrows the cancellation when this job itself was cancelled, for example by
                // cancelTransaction, so a cancelled sale is not reported as a failure.
                ensureActive()
                handleSaleFailure(e, saleData)
            }
        }
    }

    /** The calculator's, catalog's and tag screen's start of a card sale. */
    fun startTransaction(saleData: SaleData) = startSale(saleData)

    /**
     * Same entry point as startTransaction.
     */
    fun startPayment(saleData: SaleData) = startSale(saleData)

    /** The original transaction a deeplink refund names, as the backend has it. */
    suspend fun fetchTransaction(transactionId: String, source: String): app.commerce.Transaction =
        AuthHelper.toTransaction(transaction.getTransactionDetails(userManager.getUserDetails().businessId, transactionId, source))

    /**
     * Acts only while the slot's job is active. Once startSale has emitted its data that job has
     * finished, so a SaleTransactionJob already running in the collector is not reached from here.
     */
    fun cancelTransaction() {
        transactionJob?.let {
            if (it.isActive) {
                val analytics = sessionManager.analytics
                analytics.logEvent("yazara_transaction_cancelled")
                analytics.logEvent("trx_canceled", "processor" to "yazara")

                transactionJob?.cancel()
            }
        }
    }

    /**
     * Sends a failed-payment message only when the current socket payment has a non-empty
     * paymentId; with no current payment the id is empty and nothing is sent.
     */
    fun sendWtaMessage(
        declined: DeeplinkErrorType,
        trxType: TransactionType2,
        amount: Long?,
        message: String?,
    ) {
        val paymentId =
            ((wtaOutgoingMessageDispatcher.currentPayment as DorvaTiaInitiatePaymentData?)?.paymentId).orEmpty()
        if (paymentId.isNotEmpty()) {
            wtaOutgoingMessageDispatcher.dispatchMessage(
                WtaSocketOutgoingMessage.createFailedPayment(
                    paymentId,
                    stringsProvider.statusName(declined),
                    trxType,
                    amount,
                    message,
                ),
            )
        }
        // Cleared whether or not a message went out, so a later failure never reports against this
        // payment.
        wtaOutgoingMessageDispatcher.currentPayment = null
    }

    suspend fun voidTransaction(void: VoidRequest) {
        try {
            val transactionId = void.internalTransactionId
            val user = userManager.getUserDetails()
            val deviceInfo = deviceInfoProvider.awaitDeviceInfo()
            // Voids reuse the refund reference: the tip field is empty and the original
            // transactionId is filled in.
            val request = buildRefundRequest(transactionId, user, deviceInfo)
            val requestJson = RequestEncoder.toDisplayString(request, false)
            // Loading is hidden here, before the analytics calls, whereas performRefund hides it
            // just before sending.
            progressProvider.setLoading(false, true)
            // Gives other coroutines on the dispatcher a turn before the network snapshot is
            // taken.
            yield()

            // One snapshot feeds both analytics events, so they report the same network state.
            val networkState = networkTracker.snapshot()
            sessionManager.sendVoidStart(void, networkState)
            val source = void.cancelData
            sessionManager.sendPaymentInitiated(
                networkState,
                requestJson,
                void.internalTransactionId,
                void.amountCents,
                source.internalSessionId,
                source.extraAuthentication,
                TrxType.Void,
                source.trxFlow,
                source.showResult,
                void.acquirerTransactionId,
            )
            // The request travels inside a copy of the void, with the new reference as
            // transactionReferenceId.
            remoteConfigManager.send(void.copy(transactionReferenceId = request))
        } catch (e: Exception) {
            Logger.error("Error making void", e)
            progressProvider.setLoading(false, true)
            environmentHelper.reset()
            val errorCode: DeeplinkErrorType =
                if (e is IOException) ConnectionError
                else GenericError
            // Failure replies follow the cancel source: a deeplink cancel gets an ErrorResult, a
            // socket source gets a failed Void message plus the dialog, and a POS source gets only
            // the dialog.
            when (val source = void.cancelData) {
                is DeeplinkSource -> {
                    dialogsHelper.cancel(source, ErrorResult(errorCode))
                }

                is WtaSource -> {
                    sendWtaMessage(errorCode, TransactionType2.Void, void.amountCents, void.cancelData.internalSessionId)
                    errorHelper.show(e.toClientInfo(), AnalyticsParam.OnlineRefundFailed, e.message)
                }

                is PosSource -> {
                    errorHelper.show(e.toClientInfo(), AnalyticsParam.OnlineRefundFailed, e.message)
                }
            }
        }
    }

    fun startRefund(refund: Refund) {
        // isSaleInProgress covers the gap in which a sale's launch job has ended but
        // SaleTransactionJob is still running in the collector.
        if (transactionJob?.isActive.orFalse() || isSaleInProgress.value) {
            Logger.warn(message = "transaction initiation already started")
            return
        }

        transactionJob = scope.launch(Dispatchers.Main) {
            // The reader is checked first; performRefund then submits the refund. Failures are
            // handled inside, so this job completes normally on failure.
            RefundTransactionCoroutine(this@TransactionManager, refund).run()
        }
    }

    /**
     * Public entry to performRefund, used by the refund job after its reader check.
     */
    suspend fun submitRefund(refund: Refund) = performRefund(refund)

    suspend fun submitVoid(void: VoidRequest) = voidTransaction(void)

    /**
     * Follows the same steps as voidTransaction but tags the event TrxType.Refund, hides loading
     * only after the analytics, and replies to socket sources with a failed Refund message.
     */
    private suspend fun performRefund(refund: Refund) {
        try {
            val transactionId = refund.internalTransactionId
            val user = userManager.getUserDetails()
            val deviceInfo = deviceInfoProvider.awaitDeviceInfo()
            val request = buildRefundRequest(transactionId, user, deviceInfo)
            val requestJson = RequestEncoder.toDisplayString(request, false)
            yield()

            val networkState = networkTracker.snapshot()
            sessionManager.sendRefundStart(refund, networkState)
            val source = refund.cancelData
            sessionManager.sendPaymentInitiated(
                networkState,
                requestJson,
                refund.internalTransactionId,
                refund.amountCents,
                source.internalSessionId,
                source.extraAuthentication,
                TrxType.Refund,
                source.trxFlow,
                source.showResult,
                refund.acquirerTransactionId,
            )
            progressProvider.setLoading(false, true)
            remoteConfigManager.send(refund.copy(transactionReferenceId = request))
        } catch (e: Exception) {
            Logger.error("Error making refund", e)
            progressProvider.setLoading(false, true)
            environmentHelper.reset()
            val errorCode: DeeplinkErrorType =
                if (e is IOException) ConnectionError
                else GenericError
            when (val source = refund.cancelData) {
                is DeeplinkSource -> {
                    dialogsHelper.cancel(source, ErrorResult(errorCode))
                }

                is WtaSource -> {
                    sendWtaMessage(errorCode, TransactionType2.Refund, refund.amountCents, refund.cancelData.internalSessionId)
                    errorHelper.show(e.toClientInfo(), AnalyticsParam.OnlineRefundFailed, e.message)
                }

                is PosSource -> {
                    errorHelper.show(e.toClientInfo(), AnalyticsParam.OnlineRefundFailed, e.message)
                }
            }
        }
    }

    // Any failure while waiting for Yazara, other than cancellation of the caller, is reported as
    // a timeout in whole seconds.
    private suspend fun awaitYazaraReady() {
        try {
            // On expiry withTimeout throws TimeoutCancellationException, which the catch below
            // turns into a TransactionTimeoutException.
            withTimeout(yazaraReadyTimeout) {
                yazaraHelper.awaitReady()
            }
        } catch (e: Exception) {
            // Tells a timeout apart from cancellation of the caller: if the calling coroutine was
            // cancelled, its cancellation is rethrown instead.
            currentCoroutineContext().ensureActive()
            // The timeout is given in whole seconds: a 30-second yazaraReadyTimeout gives
            // TransactionTimeoutException(30, 1).
            throw TransactionTimeoutException(yazaraReadyTimeout.toLong(DurationUnit.SECONDS).toInt(), 1)
        }
    }

    // The parts of this manager by the names the sale and refund jobs use.
    val pelneLinHelper: PelneLinManager get() = yazaraHelper
    val saleDataSource: PelneLinManager get() = yazaraHelper
    val userSource: SessionStore get() = userManager
    val refundTracker: AnalyticsSessionTracker get() = sessionManager
    val errorReporter: ErrorLogger get() = errorHelper
    val navigator: RemoteConfigManager get() = remoteConfigManager
    val refundProcessor: RemoteConfigManager get() = remoteConfigManager
    val loadingState: AlertPresenter get() = progressProvider
    val statusNotifier: ContextProvider get() = environmentHelper
    /**
     * Returns the same flow object, so the jobs' writes change this manager's state directly.
     */
    val refundInProgress: MutableStateFlow<Boolean> get() = isRefundingInProgress
    val uiState: MutableStateFlow<ViewStateEvent?> get() = saleDataState
    /** Payments that wait for the admin code (ViewStateEvent of PaymentAuthData): the home screen asks for it. */
    val viewState = MutableStateFlow<ViewStateEvent?>(null)
    /**
     * Coroutines the jobs launch here share the supervisor scope with the init collectors.
     */
    val transactionScope get() = scope
    val initiationJob: Job? get() = previousJob
    val viewController: ActivityHandle? get() = activityHandle
    fun getScope(): ActivityHandle? = activityHandle
    fun getSaleSession(): AlertPresenter = progressProvider

    /** Set while the POS check of a sale runs; progressVisible tells whether it is shown. */
    var progressJob: Job? = null
    /**
     * Written from outside; nothing in this class sets it.
     */
    val progressVisible = MutableStateFlow(false)

    /** Starts the slow-preprocessing hint and waits, within its timeout, until the card reader is ready. */
    suspend fun checkTimeout() {
        // The hint runs beside the wait; if awaitYazaraReady throws, the hint keeps running until
        // finishLoading or handleSaleFailure cancels previousJob.
        previousJob = scope.launch { SlowPreprocessingWarner(this@TransactionManager).execute() }
        awaitYazaraReady()
    }

    /** Ends the preparation of a sale: the slow-preprocessing hint stops. */
    fun finishLoading() {
        // Also clears the refund flag, the same pair of steps handleSaleFailure takes first.
        previousJob?.cancel()
        isRefundingInProgress.value = false
    }

    fun showBusinessNotVerified() = progressProvider.showNotAuthorizedDialog()

    /** Refunds the original of [duplicate], a sale the SDK flagged as a possible duplicate. */
    fun refundDuplicate(duplicate: app.model.SuccessfulTransaction) {
        // Launched on the scope, outside transactionJob, so the start guards do not see it and
        // cancelTransaction does not stop it.
        scope.launch { duplicateRefundCoroutine(duplicate) }
    }

    /** The extra authentication a payment asked for (viewState's PaymentAuthData) passed: the request is done. */
    fun securityCheckFinished() {
        viewState.value = null
        // The admin-code request is cleared before the state is marked authenticated.
        environmentHelper.authState.value = app.model.AuthState.Authenticated
    }

    /** The reference of a sale on this device: a new id, the processor, the user and this device. */
    internal fun buildSaleResult(saleData: SaleData, user: UserDetails, device: DeviceInformation) =
        InternalReferenceId(UUID.randomUUID().toString(), Processor.Yazara.name, user.shortId, device.id, saleData.tipCents.toString(), "")

    /** The reference of a refund or void of [transactionId], made on this device by [user]. */
    internal fun buildRefundRequest(transactionId: String, user: UserDetails, device: DeviceInformation) =
        InternalReferenceId(UUID.randomUUID().toString(), Processor.Yazara.name, user.shortId, device.id, "", transactionId)

    /** A failed sale of [saleData]: the failure is reported to the sale's requester (shared with startSale). */
    suspend fun handleSaleError(e: Exception, saleData: SaleData) = handleSaleFailure(e, saleData)

    /** Whether the result screen on show points the customer at the NFC sticker; false once it is gone. */
    val nfcHintShown = MutableStateFlow(false)

    /**
     * Set when a result appears; onResultCleared resets it to false.
     */
    fun onResultShown(showNfcHint: Boolean) { nfcHintShown.value = showNfcHint }

    /** The merchant closed the result: the finished sale's data is dropped, so an equal next sale runs again. */
    fun onResultDismissed() { saleData.value = null; onResultCleared() }

    fun onResultCleared() { nfcHintShown.value = false }

    /** Waits for a refund still running as its result shows (a sale's job ends once its data is handed on); true when it ran to its end. */
    suspend fun awaitRefundResult(): Boolean {
        // Returns false at once when no job is in the slot or it has already finished.
        val job = transactionJob?.takeIf { it.isActive } ?: return false
        job.join()
        // True only for a normal finish: a refund cancelled through cancelTransaction makes join
        // return with isCancelled set, so this returns false.
        return !job.isCancelled
    }
}
