/*
 * Turns the outcome of a card transaction into follow-up work: analytics, an answer to the channel
 * that started the request where there is one, navigation and dialogs, and a record of canceled
 * transactions. handleEvent is the entry point; it skips reference ids it has already seen, brings
 * MainActivity back if no activity is running, then branches on the outcome type. Completed
 * outcomes go to reportTransaction on a main-thread coroutine, timeouts answer the origin and show
 * a timeout dialog, and cancels go through saveTransaction. reportResult assembles the result with
 * receipt items and VAT for the result scheduler, and toRecord maps a request to its deeplink
 * answer.
 */
package eu.sydania.lite.common.core

import android.content.Context
import android.content.Intent
import app.platform.ContextProvider as AuthHelper
import app.commerce.Processor
import app.commerce.TransactionType2
import app.config.RemoteConfigManager
import app.deeplink.DeeplinkHandler2
import eu.sydania.lite.MainActivity
import eu.sydania.lite.common.domain.InternalTransactionResult
import eu.sydania.lite.home.screens.wta_payment.remote.model.WtaSocketOutgoingMessage
import app.receipt2.AnalyticsLogger
import app.receipt2.TransactionRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import app.model.CalculatorData
import app.model.CatalogPayment
import app.model.DeeplinkCancel2
import app.model.DeeplinkCancelData
import app.model.DeeplinkPayment
import app.model.DeeplinkRequestData
import app.model.DirectCancelData
import app.model.ErrorResult
import app.model.External
import app.model.FailedTransaction2
import app.model.GenericError
import app.model.Refund
import app.model.SaleDeeplink
import app.model.SaleRequest
import app.model.Transaction
import app.model.TransactionRequest
import app.model.TrxType
import app.model.VoidRequest
import app.model.DorvaTia
import app.model.DorvaTiaCancelData
import app.remoteconfig.RemoteConfigManager as Navigator
import app.support2.FilterUtils as SaleDataUtils
import app.resources.AuthConfig
import app.strings.StringsProvider
import app.model.CatalogPayment as CatalogSale
import app.integrity.ReceiptUtils
import typeutil.TypeUtils
import app.datastore.UserRepository
import app.receipt.DeclineHandler
import app.receipt.ReceiptPrinter

/**
 * The constructor is internal, so instances are built only inside this module; the collaborators
 * are held for the handler's lifetime and several are exposed as public properties.
 */
class PaymentResultHandler internal constructor(
    private val context: Context,
    private val homeAnalytics: AnalyticsLogger,
    val navigator: Navigator,
    private val flowController: AlertPresenter,
    val appLifecycleProvider: AppForegroundTracker,
    val stringsProvider: StringsProvider,
    val transactionRepository: TransactionRepository,
    private val unresolvedTransactionManager: UnresolvedTransactionHandler,
    internal val paymentProcessor: DeeplinkHandler2,
    val pinPrompter: AuthConfig,
    val wtaOutgoingMessageDispatcher: ReceiptPrinter,
    private val resultListener: TransactionResultScheduler,
    val userDetailsProvider: UserRepository,
    val remoteConfigHelper: RemoteConfigManager,
    val paymentSocketClient: DeclineHandler,
    val timerHelper: AuthHelper
) {
    /**
     * Coroutines run on the main dispatcher, and the SupervisorJob keeps one failed report from
     * cancelling the scope or any later reports.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Reference ids already handled, kept in insertion order so that first() is the oldest;
     * handleEvent keeps at most 100 of them.
     */
    private val processedReferenceIds = LinkedHashSet<String>()

    /** Keeps the payment that went online as unresolved until its result is shown and reported. */
    val referenceTracker: UnresolvedTransactionHandler get() = unresolvedTransactionManager

    /**
     * The reference id is stored before the outcome is dispatched, so any later event with the
     * same id, even of another outcome type such as a timeout after a completion, is only tracked
     * as already processed and otherwise ignored.
     */
    fun handleEvent(event: TransactionOutcome) {
        if (processedReferenceIds.contains(TransactionRequests.referenceId(event.request))) {
            val referenceId = TransactionRequests.referenceId(event.request)
            homeAnalytics.tracker.track("transaction_result_already_processed", "transaction_reference_id" to referenceId)
            return
        }
        // Only the latest 100 reference ids are remembered; the oldest one is dropped first
        if (processedReferenceIds.size >= 100) {
            // With 100 ids held, a new id evicts the oldest: if ids 1 to 100 were seen, id 101
            // pushes out id 1, and a repeat of id 1 is then handled again.
            processedReferenceIds.remove(processedReferenceIds.first())
        }
        processedReferenceIds.add(TransactionRequests.referenceId(event.request))

        // Bring the main activity back when none is running
        if (MainActivity.activitiesCount.get() == 0) {
            homeAnalytics.tracker.track("restarting_main_activity")
            val intent = Intent(context, MainActivity::class.java)
            // Starting an activity from a context that is not an activity requires the new task
            // flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        when (event) {
            is CompletedOutcome -> {
                val transaction = event.transaction
                val request = event.request
                // Reporting is a suspend call, so it runs in the handler's scope and handleEvent
                // returns without waiting for it.
                scope.launch { reportTransaction(transaction, request) }
            }
            is TimeoutOutcome -> {
                homeAnalytics.tracker.track("transaction_timeout")
                // The timer is stopped before the origin is notified, whatever the request type in
                // this timeout branch.
                timerHelper.stop()
                // Each request kind is answered by where it came from: deeplink callers get a
                // GenericError result, DorvaTia requests get a failed-payment message over the
                // socket followed by a state refresh and the timeout dialog, and calculator,
                // catalog or direct requests only sync the account and show the dialog.
                when (val capturedTransactionRequest = event.request) {
                    is SaleRequest -> {
                        when (val saleData = capturedTransactionRequest.saleData) {
                            is DeeplinkPayment -> paymentProcessor.processSale(saleData, ErrorResult(GenericError))
                            is DorvaTia -> {
                                // Charges send no acquirer transaction id, while the refund and
                                // void branches below pass the one carried by the request.
                                wtaOutgoingMessageDispatcher.dispatchMessage(WtaSocketOutgoingMessage.createFailedPayment(
                                    saleData.paymentData.id,
                                    stringsProvider.statusName(GenericError),
                                    TransactionType2.Charge,
                                    capturedTransactionRequest.saleData.totalCents,
                                    (capturedTransactionRequest.saleData as DorvaTia).internalSessionId,
                                    acquirerTransactionId = null
                                ))
                                navigator.refreshState()
                                flowController.showTransactionTimeoutDialog()
                            }
                            is CalculatorData -> {
                                navigator.syncAccount()
                                flowController.showTransactionTimeoutDialog()
                            }
                            is CatalogPayment -> {
                                navigator.syncAccount()
                                flowController.showTransactionTimeoutDialog()
                            }
                        }
                    }
                    is Refund -> {
                        // Refunds mirror the sale branch but match on cancel data and report the
                        // request's own amount.
                        when (val cancelData = capturedTransactionRequest.cancelData) {
                            is DeeplinkCancelData -> paymentProcessor.cancel(cancelData, ErrorResult(GenericError))
                            is DorvaTiaCancelData -> {
                                wtaOutgoingMessageDispatcher.dispatchMessage(WtaSocketOutgoingMessage.createFailedPayment(
                                    cancelData.paymentId,
                                    stringsProvider.statusName(GenericError),
                                    TransactionType2.Refund,
                                    capturedTransactionRequest.amountCents,
                                    (capturedTransactionRequest.cancelData as DorvaTiaCancelData).internalSessionId,
                                    acquirerTransactionId = capturedTransactionRequest.acquirerTransactionId
                                ))
                                navigator.refreshState()
                                flowController.showTransactionTimeoutDialog()
                            }
                            is DirectCancelData -> {
                                navigator.syncAccount()
                                flowController.showTransactionTimeoutDialog()
                            }
                        }
                    }
                    is VoidRequest -> {
                        // Voids follow the refund branch exactly and differ only in the
                        // transaction type sent.
                        when (val cancelData = capturedTransactionRequest.cancelData) {
                            is DeeplinkCancelData -> paymentProcessor.cancel(cancelData, ErrorResult(GenericError))
                            is DorvaTiaCancelData -> {
                                wtaOutgoingMessageDispatcher.dispatchMessage(WtaSocketOutgoingMessage.createFailedPayment(
                                    cancelData.paymentId,
                                    stringsProvider.statusName(GenericError),
                                    TransactionType2.Void,
                                    capturedTransactionRequest.amountCents,
                                    (capturedTransactionRequest.cancelData as DorvaTiaCancelData).internalSessionId,
                                    acquirerTransactionId = capturedTransactionRequest.acquirerTransactionId
                                ))
                                navigator.refreshState()
                                flowController.showTransactionTimeoutDialog()
                            }
                            is DirectCancelData -> {
                                navigator.syncAccount()
                                flowController.showTransactionTimeoutDialog()
                            }
                        }
                    }
                }
            }
            is CanceledOutcome -> saveTransaction(event.request, NoneState.CANCELED)
            is PinEntryCanceledOutcome -> saveTransaction(event.request, PinState.PIN_CANCELED)
        }
    }

    // Falls back to the transaction's own partner reference id when no sync result has one
    internal suspend fun fetchResult(transaction: Transaction) =
        transaction.withPartnerReferenceId(
            pinPrompter.fetchSyncResult(transaction)?.partnerReferenceId
                ?: transaction.partnerReferenceId
                ?: ""
        )

    /**
     * Deeplink requests only answer their caller with GenericError and return, so no failed record
     * is kept for them; silent requests answer over the socket and then fall through; every other
     * path ends with a FailedTransaction2 passed to the navigator. For example, a silent void
     * whose transactionType is Void and which has a DorvaTia id sends a Void failed-payment
     * message and is then recorded with trxType Void.
     */
    private fun saveTransaction(capturedTransactionRequest: TransactionRequest, state: LabeledState) {
        when (state) {
            is PinState -> homeAnalytics.tracker.track("pin_entry_canceled")
            is NoneState -> Unit
        }
        timerHelper.stop()
        if (capturedTransactionRequest.isDeeplink) {
            // If asFieldFilter returns null for a sale, or the cancel data is not
            // DeeplinkCancelData, nothing is sent to the caller.
            when (capturedTransactionRequest) {
                is SaleRequest -> SaleDataUtils.asFieldFilter(capturedTransactionRequest.saleData)
                    ?.let { paymentProcessor.processSale(it, ErrorResult(GenericError)) }
                is VoidRequest, is Refund -> TransactionRequests.cancelData(capturedTransactionRequest)
                    ?.let { it as? DeeplinkCancelData }
                    ?.let { paymentProcessor.cancel(it, ErrorResult(GenericError)) }
            }
            return
        }
        // The socket is only notified when the request has a DorvaTia id; there is no return here,
        // so the failed record below is still written.
        if (capturedTransactionRequest.isSilent) {
            when (capturedTransactionRequest) {
                is SaleRequest -> TransactionRequests.dorvaTiaId(capturedTransactionRequest)?.let {
                    wtaOutgoingMessageDispatcher.dispatchMessage(
                        WtaSocketOutgoingMessage.createFailedPayment(
                            it,
                            stringsProvider.statusName(GenericError),
                            TransactionType2.Charge,
                            capturedTransactionRequest.saleData.totalCents,
                            capturedTransactionRequest.saleData.internalSessionId,
                            acquirerTransactionId = null
                        )
                    )
                }
                is Refund, is VoidRequest -> TransactionRequests.dorvaTiaId(capturedTransactionRequest)?.let {
                    wtaOutgoingMessageDispatcher.dispatchMessage(
                        WtaSocketOutgoingMessage.createFailedPayment(it,
                            stringsProvider.statusName(GenericError),
                            capturedTransactionRequest.transactionType,
                            capturedTransactionRequest.amountCents,
                            capturedTransactionRequest.internalSessionId,
                            acquirerTransactionId = capturedTransactionRequest.acquirerTransactionId
                        )
                    )
                }
            }
        }

        val trxReferenceId = capturedTransactionRequest.transactionReferenceId
        // The state's label is stored as the transaction subtype, which is what tells a plain
        // cancel apart from a PIN cancel in the record.
        val detailedStateCode = state.label
        // The when is exhaustive over the three request transaction types: charge maps to payment,
        // while refund and void keep their names.
        val trxType = when (capturedTransactionRequest.transactionType) {
            TransactionType2.Charge -> TrxType.Payment
            TransactionType2.Refund -> TrxType.Refund
            TransactionType2.Void -> TrxType.Void
        }
        val processor = Processor.Yazara
        val amountFractions = capturedTransactionRequest.amountCents
        // The timestamp is taken at cancellation time in epoch milliseconds, not from the request.
        val dateTime = Clock.System.now().toEpochMilliseconds()
        // Card, processor and error fields are left null or empty; only type, amount, subtype,
        // time, reference id and processor are filled in.
        val failedTransaction = FailedTransaction2(
            errorCode = null, internalErrorCode = null, internalErrorSubCode = null, internalErrorMessage = null, paymentProvider = null,
            processorTransactionId = null, acquirerErrorCode = "", cardLast4Digits = null, cardType = "", transactionSubtype = detailedStateCode, acquirerTransactionId = "",
            trxType = trxType, amountCents = amountFractions, errorMessage = null, timeEpoch = dateTime,
            referenceId = trxReferenceId, processor = processor
        )
        // The record carries the session id and, when the request has sale data, that data as
        // well.
        val recordToSend = External(
            transaction = failedTransaction,
            internalSessionId = capturedTransactionRequest.internalSessionId,
            saleData = TransactionRequests.saleData(capturedTransactionRequest)
        )

        navigator.processTransaction(recordToSend, false)
    }

    /**
     * Only catalog sales carry items, so receipt items exist only for them; VAT is computed for
     * any request with sale data, and transactionVat falls back to 0.0 when there is none. For a
     * calculator sale, products and receipt items are null, while the VAT summary is still
     * computed from the sale data.
     */
    internal fun reportResult(request: TransactionRequest, transaction: Transaction) {
        val saleData = TransactionRequests.saleData(request)
        val products = (saleData as? CatalogSale)?.items
        val userDetails = userDetailsProvider.getUserDetails()
        val cardData = products?.let { ReceiptUtils.toReceiptItems(it, userDetails, stringsProvider) }
        val vatDetails = saleData?.let { ReceiptUtils.calculateVatSummary(it, products, userDetails) }
        val result: InternalTransactionResult = TypeUtils.buildTransactionResult(
            userDetails = userDetails,
            transaction = transaction,
            trxFlow = request.trxFlow,
            chargeType = request.transactionType,
            saleTotal = saleData?.totalCents,
            saleDiscount = saleData?.discountCents,
            saleDescription = saleData?.description,
            trxDescription = saleData?.buildDescription,
            sessionId = request.internalSessionId,
            sessionTrxId = TransactionRequests.referenceId(request),
            saleItems = products,
            transactionVat = vatDetails?.totalVat ?: 0.0,
            vatBreakdown = vatDetails?.vatBreakdown,
            receiptItems = cardData,
            tagsList = null,
        )
        resultListener.scheduleTransactionSync(result)
    }

    companion object {
        /**
         * Returns null when the request did not come through a deeplink. Refunds and voids need
         * DeeplinkCancelData and are tagged with their reference id, while sales need sale data
         * that asFieldFilter can convert.
         */
        fun toRecord(request: TransactionRequest): DeeplinkRequestData? {
            val record: DeeplinkRequestData? = when (request) {
                is Refund -> {
                    TransactionRequests.cancelData(request)?.let { cancelData ->
                        (cancelData as? DeeplinkCancelData)?.let { deeplinkCancelData ->
                            DeeplinkCancel2(deeplinkCancelData, TransactionRequests.referenceId(request))
                        }
                    }
                }

                is VoidRequest -> {
                    TransactionRequests.cancelData(request)?.let { cancelData ->
                        (cancelData as? DeeplinkCancelData)?.let { deeplinkCancelData ->
                            DeeplinkCancel2(deeplinkCancelData, TransactionRequests.referenceId(request))
                        }
                    }
                }

                is SaleRequest -> {
                    SaleDataUtils.asFieldFilter(request.saleData)?.let { payment ->
                        SaleDeeplink(payment)
                    }
                }
            }
            return record
        }
    }
}
