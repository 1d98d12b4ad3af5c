package eu.sydania.lite.common.core

import android.support.v4.media.a_2
import app.remoteconfig.RemoteConfigManager
import data.SessionStore
import app.deeplink.DeeplinkHandler2
import encoding.RequestEncoder
import eu.sydania.lite.common.core.Environment2
import eu.sydania.lite.home.screens.wta_payment.remote.model.DorvaTiaInitiatePaymentData
import eu.sydania.lite.home.screens.wta_payment.remote.model.WtaSocketOutgoingMessage
import extensions.orFalse
import failures.ErrorCodes
import features.AuthHelper
import app.receipt2.TransactionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import logging.Logger2 as Logger
import monitoring.ErrorLogger
import app.chucker.ChuckerTransactionFilter
import app.commerce.TransactionType2
import refunds.isOfflineRefund
import reporting.AnalyticsParam
import scopes.ScopeFactory
import strings.StringsProvider
import transactions.ConnectionError
import app.model.DeeplinkPayment
import transactions.DeeplinkSource
import transactions.GenericError
import transactions.PosSource
import app.model.Refund
import app.model.SaleData
import app.model.ErrorResult
import app.model.VoidRequest
import app.model.DorvaTia
import transactions.WtaSource
import app.receipt.ReceiptPrinter
import java.io.IOException
import kotlin.time.DurationUnit

class TransactionManager(
    private val yazaraHelper: PelneLinManager,
    private val userManager: SessionStore,
    private val remoteConfigManager: RemoteConfigManager,
    private val progressProvider: AlertPresenter,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val errorHelper: ErrorLogger,
    transaction: TransactionRepository,
    private val sessionHelper: AuthHelper,
    private val environmentHelper: Environment2,
    private val buildTypeProvider: BuildTypeProvider,
    errorTracker: ErrorLogger,
    private val stringsProvider: StringsProvider,
    private val wtaOutgoingMessageDispatcher: ReceiptPrinter,
    private val dialogsHelper: DeeplinkHandler2,
    private val detailsRepository: ChuckerTransactionFilter,
    private val networkTracker: TrafficMonitor,
    private val sessionManager: AnalyticsSessionTracker,
) : TransactionRequestFactory {
    var activityHandle: ActivityHandle? = null
    private var previousJob: Job? = null
    private var transactionJob: Job? = null

    /**
     * SupervisorJob keeps the saleData collector running when a sibling job in this scope, such as
     * a sale or refund, fails or is cancelled.
     */
    private val scope = ScopeFactory.create(SupervisorJob())
    /**
     * As a StateFlow, a value equal to the current one is not delivered again, so re-emitting the
     * same sale data does not call addPayment twice.
     */
    private val saleData = MutableStateFlow<SaleData?>(null)

    private val isRefundingInProgress = MutableStateFlow(false)

    val errorFlow = MutableStateFlow<TransactionException?>(null)

    private val apiVersion = "2"

    init {
        scope.launch {
            // Null is only the initial value and never reaches addPayment; the collector lives as
            // long as the scope.
            saleData.filterNotNull().collect { data ->
                try {
                    yazaraHelper.addPayment(data)
                } catch (e: Exception) {
                    handleSaleFailure(e, data)
                }
            }
        }
    }

    /**
     * Shared failure path for sales. IOException becomes ConnectionError, anything else
     * GenericError.
     */
    private suspend fun handleSaleFailure(e: Exception, data: SaleData) {
        previousJob?.cancel()
        isRefundingInProgress.emit(false)
        progressProvider.showProgress(false, true)
        environmentHelper.reset()
        val errorCode: a_2 =
            if (e is IOException) ConnectionError
            else GenericError
        // Deeplink callers get the result but no failure log, WTA gets both, and other sources
        // only get the log.
        when (data) {
            is DeeplinkPayment -> {
                dialogsHelper.sendSaleResult(data, ErrorResult(errorCode))
            }

            is DorvaTia -> {
                sendWtaMessage(
                    errorCode,
                    TransactionType2.Charge,
                    data.amountCents,
                    data.internalSessionId,
                )
                errorHelper.logFailure(
                    ErrorCodes.codeOf(e),
                    AnalyticsParam.PosTransactionInitFailed,
                    e.message,
                )
            }
            else -> errorHelper.logFailure(
                ErrorCodes.codeOf(e),
                AnalyticsParam.PosTransactionInitFailed,
                e.message,
            )
        }
    }

    fun startSale(saleData: SaleData) {
        // transactionJob is shared with startRefund, so a sale and a refund never run at once; a
        // request made while one is active is dropped, not queued.
        if (transactionJob?.isActive.orFalse()) {
            Logger.warn(message = "transaction initiation already started")
            return
        }

        transactionJob = scope.launch(Dispatchers.Main) {
            try {
                // Throws a timeout exception if Yazara is not ready in time, which is handled
                // below like any other sale failure.
                awaitYazaraReady()
                this@TransactionManager.saleData.emit(saleData)
            } catch (e: Exception) {
                handleSaleFailure(e, saleData)
            }
        }
    }

    fun cancelTransaction() {
        transactionJob?.let {
            // Cancellation is only logged for a job that is still running.
            if (it.isActive) {
                val analytics = sessionManager.analytics
                analytics.logEvent("yazara_transaction_cancelled")
                analytics.logEvent("trx_canceled", "processor" to "yazara")

                transactionJob?.cancel()
            }
        }
    }

    fun sendWtaMessage(
        declined: a_2,
        trxType: TransactionType2,
        amount: Long?,
        message: String?,
    ) {
        // A null payment or missing pending id gives an empty string, which means no status is
        // sent.
        val paymentId =
            ((wtaOutgoingMessageDispatcher.currentPayment as DorvaTiaInitiatePaymentData?)?.pendingPaymentId).orEmpty()
        if (paymentId.isNotEmpty()) {
            wtaOutgoingMessageDispatcher.send(
                WtaSocketOutgoingMessage.paymentStatus(
                    paymentId,
                    stringsProvider.statusName(declined),
                    trxType,
                    amount,
                    message,
                ),
            )
        }
        // Cleared on every call, even when no message was sent.
        remoteConfigManager.clearPending()
    }

    suspend fun voidTransaction(void: VoidRequest) {
        try {
            val transactionId = void.transactionId
            val user = userManager.currentUser()
            val deviceInfo = deviceInfoProvider.deviceInfo()
            val request = buildRefundRequest(transactionId, user, deviceInfo)
            val requestJson = RequestEncoder.encode(request, false)
            progressProvider.showProgress(false, true)
            // Suspends once so other work on this dispatcher can run before the request is logged
            // and submitted.
            yield()

            val networkState = networkTracker.currentState()
            sessionManager.trackVoidStarted(void, networkState)
            val source = void.source
            sessionManager.logTransactionRequest(
                networkState,
                requestJson,
                void.transactionId,
                void.amount,
                source.sessionId,
                source.isOffline,
                TransactionType2.Void,
                source.processorInfo,
                source.details,
                void.metadata,
            )
            // The submitted copy carries the built request; the incoming void is left unchanged.
            remoteConfigManager.submit(void.copy(request = request))
        } catch (e: Exception) {
            Logger.error("Error making void", e)
            progressProvider.showProgress(false, true)
            environmentHelper.reset()
            val errorCode: a_2 =
                if (e is IOException) ConnectionError
                else GenericError
            // Who is told about the failure depends on where the void came from.
            when (val source = void.source) {
                is DeeplinkSource -> {
                    dialogsHelper.sendRefundResult(source, ErrorResult(errorCode))
                }

                is WtaSource -> {
                    sendWtaMessage(errorCode, TransactionType2.Void, void.amount, void.source.sessionId)
                    errorHelper.logFailure(ErrorCodes.codeOf(e), AnalyticsParam.OnlineRefundFailed, e.message)
                }

                is PosSource -> {
                    errorHelper.logFailure(ErrorCodes.codeOf(e), AnalyticsParam.OnlineRefundFailed, e.message)
                }
            }
        }
    }

    fun startRefund(refund: Refund) {
        if (transactionJob?.isActive.orFalse()) {
            Logger.warn(message = "transaction initiation already started")
            return
        }

        transactionJob = scope.launch(Dispatchers.Main) {
            // Exceptions are handled inside performRefund, so this job completes normally on
            // failure.
            performRefund(refund)
        }
    }

    private suspend fun performRefund(refund: Refund) {
        try {
            val transactionId = refund.transactionId
            val user = userManager.currentUser()
            val deviceInfo = deviceInfoProvider.deviceInfo()
            val request = buildRefundRequest(transactionId, user, deviceInfo)
            val requestJson = RequestEncoder.encode(request, false)
            yield()

            val networkState = networkTracker.currentState()
            sessionManager.trackRefundStarted(refund, networkState)
            val source = refund.source
            // Unlike a void, the offline flag comes from isOfflineRefund rather than
            // source.isOffline.
            sessionManager.logTransactionRequest(
                networkState,
                requestJson,
                refund.transactionId,
                refund.amount,
                source.sessionId,
                isOfflineRefund(refund),
                TransactionType2.Refund,
                source.processorInfo,
                source.details,
                refund.metadata,
            )
            // Progress is updated only after logging, whereas a void updates it before.
            progressProvider.showProgress(false, true)
            remoteConfigManager.submit(refund.copy(request = request))
        } catch (e: Exception) {
            Logger.error("Error making refund", e)
            progressProvider.showProgress(false, true)
            environmentHelper.reset()
            val errorCode: a_2 =
                if (e is IOException) ConnectionError
                else GenericError
            when (val source = refund.source) {
                is DeeplinkSource -> {
                    dialogsHelper.sendRefundResult(source, ErrorResult(errorCode))
                }

                is WtaSource -> {
                    sendWtaMessage(errorCode, TransactionType2.Refund, refund.amount, refund.source.sessionId)
                    errorHelper.logFailure(ErrorCodes.codeOf(e), AnalyticsParam.OnlineRefundFailed, e.message)
                }

                is PosSource -> {
                    errorHelper.logFailure(ErrorCodes.codeOf(e), AnalyticsParam.OnlineRefundFailed, e.message)
                }
            }
        }
    }

    // Any failure while waiting for Yazara is reported as a timeout in whole seconds.
    private suspend fun awaitYazaraReady() {
        try {
            withTimeout(yazaraReadyTimeout) {
                yazaraHelper.awaitReady()
            }
        } catch (e: Exception) {
            // The cause is dropped. The conversion truncates, so a 2.5 s timeout is reported as 2.
            throw TransactionTimeoutException(yazaraReadyTimeout.toLong(DurationUnit.SECONDS).toInt(), 1)
        }
    }
}
