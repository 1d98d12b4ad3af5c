package app.dorvatia

import app.datastore.UserRepository
import app.model.DorvaTia
import app.model.DorvaTiaCancelData
import app.model.DorvaTiaData
import app.model.Refund
import analytics.AnalyticsTracker
import analytics.TrxFlow
import app.commerce.Payment
import app.commerce.RefundOrVoid
import app.commerce.Transaction
import app.commerce.isPending
import eu.sydania.lite.home.screens.wta_payment.remote.model.DorvaTiaInitiatePaymentData
import eu.sydania.lite.home.screens.wta_payment.remote.model.WtaSocketOutgoingMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

class DorvaTiaProcessor(
    private val userDetailsStore: UserRepository,
    private val transactionRepository: TransactionManager,
    private val deepLinkAnalytics: OnlinePaymentAnalytics,
    private val paymentApi: TransactionRepository,
    private val sydaniaNavigator: RemoteConfigManager,
    private val loadingController: ContextProvider,
    private val outgoingMessageDispatcher: ReceiptPrinter,
    private val stringsProvider: StringsProvider,
    private val analytics: AnalyticsTracker,
    private val alertPresenter: AlertPresenter,
    private val rootKeyResolver: NavigationResolver,
) {
    /**
     * SupervisorJob keeps one failed launch from cancelling the others. Work starts on Main and
     * switches dispatcher where needed.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private var lastPaymentInfo: DorvaTia? = null

    private var pendingTransaction: DorvaTiaCancelData? = null

    // Returns the original transaction together with the number of attempts it took.
    private suspend fun fetchOriginalTransaction(
        originalSaleId: String,
        internalSessionId: String,
    ): Pair<Transaction, Int> = try {
        // Each failed attempt is logged with its attempt number. The success event below logs the
        // attempt that succeeded.
        retryWithDefaultTimeout(
            onFailedAttempt = { attempt, error ->
                analytics.logEvent(
                    "fetch_original_transaction",
                    "is_success" to "false",
                    "attempt" to attempt.toString(),
                    "retry_attempt_count" to attempt.toString(),
                    "error" to (error.message ?: "NA"),
                    "trx_flow" to "web-to-app",
                    "trx_flow_type" to "web-to-app",
                    "internal_session_id" to internalSessionId,
                )
            },
        ) {
            // Read inside the retried block, so every attempt fetches user details again.
            val userDetails = userDetailsStore.fetchUserDetails()

            paymentApi.fetchTransaction(
                businessId = userDetails.businessId,
                transactionId = originalSaleId,
                trxFlow = null,
            )
        }.also { (_, attempt) ->
            analytics.logEvent(
                "fetch_original_transaction",
                "is_success" to "true",
                "attempt" to attempt.toString(),
                "retry_attempt_count" to attempt.toString(),
                "error" to "NA",
                "trx_flow" to "web-to-app",
                "trx_flow_type" to "web-to-app",
                "internal_session_id" to internalSessionId,
            )
        }
    } catch (e: RetryTimeoutException) {
        // Only a retry timeout is translated, and it keeps the operation name; other errors pass
        // through unchanged.
        throw TransactionTimeoutException(e.operationName)
    }

    fun startPayment() {
        // A null payload logs a warning and returns before any loading is shown. A non-null value
        // of another type throws ClassCastException here.
        val payment = (outgoingMessageDispatcher.second as DorvaTiaInitiatePaymentData?) ?: run {
            Logger.log(priority = android.util.Log.WARN, message = "Payment data is null")
            return
        }

        when (payment.transactionType) {
            TransactionType.Sale -> {
                loadingController.showLoading()
                // The sale amount leaves out the tip, which is passed on its own: amount 1200 with
                // tip 200 gives 1000. The payment id also serves as the internal session id.
                val paymentInfo = DorvaTia(
                    data = DorvaTiaData(
                        paymentId = payment.paymentId,
                        debug = payment.debug,
                        partnerData = payment.partnerData,
                        description = payment.description,
                        extraAuthentication = payment.extraAuthentication
                    ),
                    amount = payment.amount - payment.tip,
                    internalSessionId = payment.paymentId,
                    items = emptyList(),
                    tip = payment.tip,
                    discount = payment.discount,
                    disableTip = payment.disableTip
                )

                // Stored before the launch, so it is set even if the dispatched transaction later
                // fails.
                lastPaymentInfo = paymentInfo
                scope.launch(
                    block = TransactionDispatchLambda(
                        this@DorvaTiaProcessor,
                        paymentInfo
                    )
                )
            }

            TransactionType.Refund,
            TransactionType.Void -> {
                // The fetch runs on IO, and every loading-indicator call switches back to Main.
                scope.launch(Dispatchers.IO) {
                    try {
                        withContext(Dispatchers.Main) {
                            loadingController.showLoading()
                        }

                        // originalSaleId must be present for refunds and voids. A null throws here
                        // and ends in the catch below as a fetch error.
                        val cancelData = DorvaTiaCancelData(
                            paymentId = payment.paymentId,
                            originalSaleId = payment.originalSaleId!!,
                            amount = payment.amount,
                            internalSessionId = payment.paymentId,
                            debug = payment.debug,
                            trxFlow = TrxFlow.WebToApp,
                            extraAuthentication = payment.extraAuthentication,
                            managed = true
                        )

                        // Set before the fetch, so it stays set when the fetch fails.
                        pendingTransaction = cancelData
                        // sessionId holds the fetched original transaction, and the attempt count
                        // is dropped. A timeout arrives in the catch below as
                        // TransactionTimeoutException.
                        val (sessionId, _) = fetchOriginalTransaction(payment.originalSaleId, payment.paymentId.orNA())

                        when (sessionId) {
                            is Payment -> {
                                // Only a pending original payment is refunded. Any other payment
                                // gets a not-refundable failure message.
                                if (sessionId.isPending()) {
                                    // refundedAt is the original transaction time read as UTC, in
                                    // epoch milliseconds. The original is treated as not yet
                                    // refunded at all.
                                    val refundData = Refund(
                                        originalTransactionId = sessionId.id,
                                        cancelData = cancelData,
                                        refundedAt = sessionId.transactionTime.toInstant(TimeZone.UTC)
                                            .toEpochMilliseconds(),
                                        originalTransactionTempUniqueId = sessionId.tempUniqueId,
                                        originalExternalReferenceId = ExternalReferenceId(""),
                                        originalAmount = sessionId.amount,
                                        originalRefundedAmount = 0L,
                                        acquirerTransactionId = sessionId.acquirerTransactionId
                                    )

                                    transactionRepository.startRefund(refundData)
                                } else {
                                    Logger.log(priority = android.util.Log.WARN, message = "Transaction is not refundable")
                                    // Failure messages report TransactionType.Refund, even when
                                    // the request was a void.
                                    outgoingMessageDispatcher.dispatchMessage(
                                        WtaSocketOutgoingMessage.createFailedPayment(
                                            paymentId = payment.paymentId,
                                            message = stringsProvider.getString(Strings.NOT_REFUNDABLE),
                                            transactionType = TransactionType.Refund,
                                            trxAmount = sessionId.amount,
                                            internalSessionId = cancelData.internalSessionId,
                                            acquirerTransactionId = sessionId.acquirerTransactionId
                                        )
                                    )
                                }
                            }

                            is RefundOrVoid -> {
                                // An original that is itself a refund or void is never refunded
                                // here.
                                Logger.log(priority = android.util.Log.WARN, message = "Original transaction is a refund")
                                outgoingMessageDispatcher.dispatchMessage(
                                    WtaSocketOutgoingMessage.createFailedPayment(
                                        paymentId = payment.paymentId,
                                        message = stringsProvider.getString(Strings.REFUND),
                                        transactionType = TransactionType.Refund,
                                        trxAmount = sessionId.amount,
                                        internalSessionId = cancelData.internalSessionId,
                                        acquirerTransactionId = sessionId.acquirerTransactionId
                                    )
                                )
                            }
                        }

                        // Reached only when nothing threw. The catch hides loading on its own.
                        withContext(Dispatchers.Main) {
                            loadingController.hideLoading()
                        }

                    } catch (e: Exception) {
                        Logger.error("Error fetching original transaction deeplink", e)
                        withContext(Dispatchers.Main) {
                            loadingController.hideLoading()
                        }
                        // No original transaction is known on this path, so the amount, session id
                        // and acquirer id are sent as null.
                        outgoingMessageDispatcher.dispatchMessage(
                            WtaSocketOutgoingMessage.createFailedPayment(
                                paymentId = payment.paymentId,
                                message = stringsProvider.getString(Strings.FETCH_ERROR),
                                transactionType = TransactionType.Refund,
                                trxAmount = null,
                                internalSessionId = null,
                                acquirerTransactionId = null
                            )
                        )
                    }
                }
            }
        }
    }
}
