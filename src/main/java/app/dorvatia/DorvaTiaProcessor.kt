/*
 * Starts web-to-app payments from the payment data held by outgoingMessageDispatcher. A sale
 * becomes a DorvaTia record, which is stored as lastPaymentInfo and passed to a dispatch lambda on
 * the main-thread scope. A refund or void first stores DorvaTiaCancelData as pendingTransaction.
 * It then fetches the original sale with retries and analytics, and either starts a refund for a
 * pending payment or sends a failed-payment WtaSocketOutgoingMessage. On the refund path, loading
 * is hidden both when the work completes and when it throws. Aborts go through AbortRequestSender
 * on the same scope.
 */
package app.dorvatia

import app.datastore.UserRepository
import app.model.DorvaTia
import app.model.DorvaTiaCancelData
import app.model.DorvaTiaData
import app.model.Refund
import analytics.AnalyticsTracker
import analytics.TrxFlow
import analytics.logEvent
import app.commerce.TransactionType2
import app.model.ExternalReferenceId
import app.onlinepayment.OnlinePaymentAnalytics
import app.platform.ContextProvider
import app.receipt.ReceiptPrinter
import app.receipt2.TransactionRepository
import app.remoteconfig.RemoteConfigManager
import app.strings.StringsProvider
import app.util2.TimeUtils.retryWithDefaultTimeout
import eu.sydania.lite.common.core.AlertPresenter
import eu.sydania.lite.common.core.NavigationResolver
import eu.sydania.lite.common.core.TransactionManager
import eu.sydania.lite.common.core.TransactionTimeoutException
import eu.sydania.lite.home.common.remote.TransactionTypeDto as TransactionType
import eu.sydania.lite.home.screens.wta_payment.remote.model.AbortTransaction
import logging.Logger2 as Logger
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
    @JvmField val userDetailsStore: UserRepository,
    @JvmField val transactionRepository: TransactionManager,
    internal val deepLinkAnalytics: OnlinePaymentAnalytics,
    private val paymentApi: TransactionRepository,
    @JvmField val navigator: RemoteConfigManager,
    @JvmField val loadingController: ContextProvider,
    @JvmField internal val outgoingMessageDispatcher: ReceiptPrinter,
    internal val stringsProvider: StringsProvider,
    internal val analytics: AnalyticsTracker,
    private val alertPresenter: AlertPresenter,
    internal val rootKeyResolver: NavigationResolver,
) {
    /**
     * Children run on the main thread unless they pass another dispatcher, and the SupervisorJob
     * keeps one failed launch from cancelling the scope or its other children.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Set when a sale starts, before its dispatch lambda is launched; refunds and voids leave it
     * unchanged.
     */
    @JvmField var lastPaymentInfo: DorvaTia? = null

    /**
     * Set for refunds and voids before the original sale is fetched, so it holds the cancel data
     * even when that fetch later fails.
     */
    @JvmField var pendingTransaction: DorvaTiaCancelData? = null

    // Returns the original transaction together with the number of attempts it took.
    private suspend fun fetchOriginalTransaction(
        originalSaleId: String,
        internalSessionId: String,
    ): Pair<Transaction, Int> = try {
        // Each failed attempt is logged with its attempt number and the error message, or NA when
        // the message is null; the success event below reports the attempt that succeeded.
        retryWithDefaultTimeout(
            onFailure = { error, attempt ->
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
            // User details are read inside the retried block, so each attempt fetches businessId
            // again.
            val userDetails = userDetailsStore.fetchUserDetails()

            paymentApi.fetchTransaction(
                businessId = userDetails.businessId,
                transactionId = originalSaleId,
                trxFlow = null,
            )
        }.let { (transaction, attempt) -> (transaction as Transaction) to attempt }.also { (_, attempt) ->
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
    } catch (e: kotlinx.coroutines.TimeoutCancellationException) {
        // Only a retry timeout is translated; other errors pass through unchanged.
        throw TransactionTimeoutException(0, 0)
    }

    /** The dashboard aborted its payment: the abort is sent to the dashboard as an aborted-payment update. */
    @Suppress("UNCHECKED_CAST")
    suspend fun abortTransaction(request: AbortTransaction) =
        (AbortRequestSender(this, request, null) as suspend CoroutineScope.() -> Unit)(scope)

    /**
     * Branches on the transaction type of the current payment; with no payment it logs a warning
     * and returns before any loading is shown.
     */
    fun startPayment() {
        val payment = (outgoingMessageDispatcher.currentPayment as DorvaTiaInitiatePaymentData?) ?: run {
            Logger.log(priority = android.util.Log.WARN, message = "Payment data is null")
            return
        }

        when (payment.transactionType) {
            TransactionType.Sale -> {
                loadingController.showLoading()
                // amountCents excludes the tip, which travels separately: for amount 1500 and tip
                // 300, amountCents is 1200 and tipCents is 300. The payment id also serves as
                // internalSessionId.
                val paymentInfo = DorvaTia(
                    paymentData = DorvaTiaData(
                        id = payment.paymentId,
                        debug = payment.debug,
                        metadata = payment.partnerData,
                        description = payment.description,
                        extraAuthentication = payment.extraAuthentication
                    ),
                    amountCents = payment.amount - payment.tip,
                    internalSessionId = payment.paymentId,
                    selectedTags = mutableListOf(),
                    tipCents = payment.tip,
                    discountCents = payment.discount,
                    disableTip = payment.disableTip
                )

                lastPaymentInfo = paymentInfo
                // No dispatcher is given, so the lambda runs on the scope's main thread; it is
                // cast to a suspend receiver lambda so launch can take it.
                scope.launch(
                    block = TransactionDispatchLambda(
                        this@DorvaTiaProcessor,
                        paymentInfo,
                        null
                    ) as suspend CoroutineScope.() -> Unit
                )
            }

            TransactionType.Refund,
            TransactionType.Void -> {
                // Runs on IO for the network lookup, so every UI call inside switches back to
                // Main.
                scope.launch(Dispatchers.IO) {
                    try {
                        withContext(Dispatchers.Main) {
                            loadingController.showLoading()
                        }

                        // amountCents is the full amount here, unlike the sale branch, which
                        // subtracts the tip. A null originalSaleId makes the !! throw, and the
                        // catch turns that into a FETCH_ERROR failure.
                        val cancelData = DorvaTiaCancelData(
                            paymentId = payment.paymentId,
                            originalSaleId = payment.originalSaleId!!,
                            amountCents = payment.amount,
                            internalSessionId = payment.paymentId,
                            debug = payment.debug,
                            trxFlow = TrxFlow.WebToApp,
                            extraAuthentication = payment.extraAuthentication,
                            showResult = true
                        )

                        pendingTransaction = cancelData
                        // Only the transaction is kept, under the name sessionId; the attempt
                        // count is dropped.
                        val (sessionId, _) = fetchOriginalTransaction(payment.originalSaleId!!, payment.paymentId)

                        when (sessionId) {
                            is Payment -> {
                                // Only a pending payment is refunded; any other payment gets a
                                // NOT_REFUNDABLE failure carrying its amount and acquirer id.
                                if (sessionId.isPending) {
                                    // The original transaction time is read as UTC and converted
                                    // to epoch milliseconds; the Refund also carries the cancel
                                    // data, the original amount and the acquirer id.
                                    val refundData = Refund(
                                        sessionId.id,
                                        cancelData,
                                        sessionId.transactionTime.toInstant(TimeZone.UTC)
                                            .toEpochMilliseconds(),
                                        sessionId.tempUniqueId,
                                        ExternalReferenceId(""),
                                        sessionId.amount,
                                        0L,
                                        sessionId.acquirerTransactionId
                                    )

                                    transactionRepository.startRefund(refundData)
                                } else {
                                    Logger.log(priority = android.util.Log.WARN, message = "Transaction is not refundable")
                                    outgoingMessageDispatcher.dispatchMessage(
                                        WtaSocketOutgoingMessage.createFailedPayment(
                                            paymentId = payment.paymentId,
                                            message = stringsProvider.getString(Strings.NOT_REFUNDABLE),
                                            transactionType = TransactionType2.Refund,
                                            amount = sessionId.amount,
                                            internalSessionId = cancelData.internalSessionId,
                                            acquirerTransactionId = sessionId.acquirerTransactionId
                                        )
                                    )
                                }
                            }

                            is RefundOrVoid -> {
                                Logger.log(priority = android.util.Log.WARN, message = "Original transaction is a refund")
                                // A refund or void cannot itself be refunded; both failure
                                // messages use TransactionType2.Refund even when the request was a
                                // void.
                                outgoingMessageDispatcher.dispatchMessage(
                                    WtaSocketOutgoingMessage.createFailedPayment(
                                        paymentId = payment.paymentId,
                                        message = stringsProvider.getString(Strings.REFUND),
                                        transactionType = TransactionType2.Refund,
                                        amount = sessionId.amount,
                                        internalSessionId = cancelData.internalSessionId,
                                        acquirerTransactionId = sessionId.acquirerTransactionId
                                    )
                                )
                            }
                        }

                        // Reached after every branch, including the failure messages, so loading
                        // is hidden once the request has been answered.
                        withContext(Dispatchers.Main) {
                            loadingController.hideLoading()
                        }

                    } catch (e: Exception) {
                        // Any exception from the null check, the lookup or the refund start ends
                        // here; the failure message carries only the payment id and the
                        // FETCH_ERROR text.
                        Logger.error("Error fetching original transaction deeplink", e)
                        withContext(Dispatchers.Main) {
                            loadingController.hideLoading()
                        }
                        outgoingMessageDispatcher.dispatchMessage(
                            WtaSocketOutgoingMessage.createFailedPayment(
                                paymentId = payment.paymentId,
                                message = stringsProvider.getString(Strings.FETCH_ERROR),
                                transactionType = TransactionType2.Refund,
                                amount = null,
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
