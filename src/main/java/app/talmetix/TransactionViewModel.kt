/*
 * Builds a transaction result from the request's sale data and the merchant's details, schedules
 * it for sync, then routes the outcome by request kind (sale, refund or void) and by the kind of
 * its sale or cancel data. Depending on the branch, the outcome goes to the deeplink handler
 * directly or to a sender or updater launched in viewModelScope. Those senders receive this view
 * model as their service and read collaborators through its internal properties. Order matters:
 * loading is shown first, sync is scheduled before routing, and the helpers are reset without
 * waiting for launched work.
 */
package app.talmetix

import eu.sydania.lite.common.core.syncTransaction
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.chargetype.toChargeType
import app.collection.toArrayList
import app.resources.AuthConfig
import app.strings.StringsProvider
import app.platform.ContextProvider
import app.datastore.UserRepository
import app.deeplink.DeeplinkHandler2
import app.integrity.ReceiptUtils
import app.model.DeeplinkCancel2
import app.model.DeeplinkCancelData
import app.model.DeeplinkPayment
import app.model.External
import app.model.FailedTransaction
import app.model.FailedTransaction2
import app.model.Refund
import app.model.SaleRequest
import app.model.SuccessTransaction
import app.model.SuccessfulTransaction
import app.model.Transaction
import app.model.TransactionRequest
import app.model.VoidRequest
import app.model.DorvaTia
import app.model.DorvaTiaCancelData
import app.receipt.DeclineHandler
import app.receipt.ReceiptPrinter
import app.receipt.util.AppUtils
import app.receipt2.AnalyticsLogger
import app.remoteconfig.RemoteConfigManager
import app.state.BaseViewModel
import app.support2.FilterUtils
import app.talmetix.domain.DebugScreenState
import app.talmetix.domain.TalmeTixAction
import app.dispatch.DispatchingFunctionReference
import eu.sydania.lite.common.core.AlertPresenter
import eu.sydania.lite.common.core.TransactionResultScheduler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import typeutil.TypeUtils
import kotlin.time.Duration.Companion.seconds

/**
 * Constructor parameters marked internal can be read by the sender and updater classes that get
 * this view model. The private ones are reached only through the renamed getters near the end of
 * the class.
 */
class TransactionViewModel(
    internal val request: TransactionRequest,
    internal val navigator: RemoteConfigManager,
    private val transactionAbortHelper: ContextProvider,
    internal val homeAnalytics: AnalyticsLogger,
    private val wtaOutgoingMessageDispatcher: ReceiptPrinter,
    internal val stringsProvider: StringsProvider,
    private val deeplinkResponseHandler: DeeplinkHandler2,
    internal val transactionPostResultHelper: AuthConfig,
    private val userDetailsStore: UserRepository,
    private val resultSyncer: TransactionResultScheduler,
    internal val onlinePaymentRecoveryPolicy: DeclineHandler,
    private val alertPresenter: AlertPresenter,
) : BaseViewModel<DebugScreenState>(initialState = DebugScreenState()) {

    /**
     * Created on first access and bound to the main thread's looper.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Backs buildFlow as a read-only StateFlow. It starts from its own default DebugScreenState,
     * which is separate from the initialState given to BaseViewModel.
     */
    private val resultState = MutableStateFlow<DebugScreenState>(DebugScreenState())

    /** The debug cards; the body is the view model's entry in DispatchingFunctionReference (1). */
    fun handleAction(action: TalmeTixAction) {
        // A new reference naming this method by its name and JVM signature is built on every call,
        // then invoked with the action.
        DispatchingFunctionReference(
            1, this, TransactionViewModel::class.java, "handleAction",
            "handleAction(Lapp/talmetix/domain/TalmeTixAction;)V", 0, 1
        ).invoke(action)
    }

    /**
     * The isDebugDialog flag is used as the success flag in every branch. It is passed as
     * isSuccessful, success or isRefundSuccess, and it picks SuccessTransaction or
     * FailedTransaction for deeplink cancels.
     */
    fun handleResult(transaction: Transaction, isDebugDialog: Boolean) {
        // The loading indicator turned on here is turned off in onCleared.
        alertPresenter.setLoading(true, true)
        // When the request yields no sale request, every sale-derived value below is null. In that
        // case the VAT falls back to 0.0 and the tag list is null.
        val saleData = AppUtils.saleRequestOf(request)?.saleData
        val saleItems = saleData?.let { FilterUtils.getChildren(it) }
        val merchant = userDetailsStore.fetchUserDetails()
        val receiptItems = saleItems?.let { ReceiptUtils.toReceiptItems(it, merchant, stringsProvider) }
        val vatSummary =
            saleData?.let { ReceiptUtils.calculateVatSummary(saleData = it, user = merchant, list = saleItems) }

        // An empty tag selection becomes null, not an empty list. For example, no selectedTags
        // gives emptyList, takeIf fails, and tagsList is null.
        val tagList = (saleData?.selectedTags ?: emptyList()).toArrayList().takeIf { it.isNotEmpty() }
        // The result uses getUserDetails, while the receipt items and VAT above use
        // fetchUserDetails.
        val tagUserData = userDetailsStore.getUserDetails()

        val transactionResult = TypeUtils.buildTransactionResult(
            userDetails = tagUserData,
            transaction = transaction,
            trxFlow = request.trxFlow,
            chargeType = transaction.trxType.toChargeType(),
            saleTotal = saleData?.totalCents,
            saleDiscount = saleData?.discountCents,
            saleDescription = saleData?.buildDescription,
            trxDescription = saleData?.description,
            sessionId = AppUtils.internalSessionIdOf(request),
            sessionTrxId = AppUtils.getPaymentId(request),
            saleItems = saleItems,
            transactionVat = vatSummary?.totalVat ?: 0.0,
            vatBreakdown = vatSummary?.vatBreakdown,
            receiptItems = receiptItems,
            tagsList = tagList,
        )
        // Scheduled before routing, so the sync is requested even when no branch below matches the
        // request.
        resultSyncer.scheduleTransactionSync(transactionResult)

        // Used as a statement, so a request that is none of the three kinds falls through without
        // any routing.
        when (request) {
            is SaleRequest -> {
                when (val sale = request.saleData) {
                    is DeeplinkPayment -> {
                        val paymentTransaction = transaction
                        viewModelScope.launch {
                            // Launched without being awaited, so handleResult continues to the
                            // helper resets at once.
                            showResultCoroutine(
                                isSuccessful = isDebugDialog,
                                viewModel = this@TransactionViewModel,
                                initialTransaction = paymentTransaction,
                                depositRequest = sale,
                                saleRequest = request
                            )
                        }
                    }

                    is DorvaTia -> {
                        val paymentTransaction = transaction
                        // The payment id doubles as the message id. When it is null, nothing is
                        // sent for this sale.
                        val referenceId = AppUtils.getPaymentId(request)
                        val isDebug = isDebugDialog
                        if (referenceId != null) {
                            viewModelScope.launch {
                                ChargeStatusSender(
                                    service = this@TransactionViewModel,
                                    messageId = referenceId,
                                    charge = request,
                                    success = isDebug,
                                    transaction = paymentTransaction
                                ).run()
                            }
                        }
                    }

                    else -> {
                        val transactionToSync = transaction
                        viewModelScope.launch {
                            // A sale with any other kind of data only has its details updated for
                            // this transaction.
                            TransactionDetailsUpdater(
                                service = this@TransactionViewModel,
                                transaction = transactionToSync,
                                details = request
                            ).run()
                        }
                    }
                }
            }

            is Refund -> {
                when (val cancelData = request.cancelData) {
                    is DeeplinkCancelData -> {
                        val refundTransaction = transaction
                        // The cancel is described to the deeplink by the display string of the
                        // original transaction's reference id.
                        val displayAmount = ReceiptUtils.toDisplayString(request.transactionReferenceId, false)
                        // The wrapper is chosen by the flag, not by the transaction's type. The
                        // cast throws ClassCastException if a successful transaction arrives with
                        // the flag false, or a failed one with the flag true.
                        val refundResult = if (isDebugDialog) SuccessTransaction(refundTransaction as SuccessfulTransaction) else FailedTransaction(refundTransaction as FailedTransaction2)
                        val wrappedTransaction = External(
                            transaction = refundTransaction,
                            deeplinkRequestData = DeeplinkCancel2(cancelData, displayAmount)
                        )
                        // Called directly on the calling thread, unlike the launched branches, so
                        // it completes before the helpers are reset.
                        deeplinkResponseHandler.cancel(
                            data = cancelData,
                            transaction = refundResult,
                            external = wrappedTransaction,
                        )
                    }

                    is DorvaTiaCancelData -> {
                        val refundTransaction = transaction
                        // Without a payment id, no refund message is sent.
                        val referenceId = AppUtils.getPaymentId(request)
                        val isDebug = isDebugDialog
                        if (referenceId != null) {
                            viewModelScope.launch {
                                sendRefundMessageCoroutine(
                                    viewModel = this@TransactionViewModel,
                                    transactionId = referenceId,
                                    refundRequest = request,
                                    isRefundSuccess = isDebug,
                                    transaction = refundTransaction
                                )
                            }
                        }
                    }

                    else -> {
                        val transactionToSync = transaction
                        viewModelScope.launch {
                            // A refund with any other cancel data only refreshes this
                            // transaction's state.
                            TransactionUpdater(this@TransactionViewModel, transactionToSync).run()
                        }
                    }
                }
            }

            is VoidRequest -> {
                when (val cancelData = request.cancelData) {
                    is DeeplinkCancelData -> {
                        val voidTransaction = transaction
                        val displayAmount = ReceiptUtils.toDisplayString(request.transactionReferenceId, false)
                        // The void branch mirrors the refund branch, with the same casting rule:
                        // the flag must match the transaction's type.
                        val voidResult = if (isDebugDialog) SuccessTransaction(voidTransaction as SuccessfulTransaction) else FailedTransaction(voidTransaction as FailedTransaction2)
                        val wrappedTransaction = External(
                            transaction = voidTransaction,
                            deeplinkRequestData = DeeplinkCancel2(cancelData, displayAmount)
                        )
                        deeplinkResponseHandler.cancel(
                            data = cancelData,
                            transaction = voidResult,
                            external = wrappedTransaction,
                        )
                    }

                    is DorvaTiaCancelData -> {
                        val voidTransaction = transaction
                        val referenceId = AppUtils.getPaymentId(request)
                        val isDebug = isDebugDialog
                        if (referenceId != null) {
                            viewModelScope.launch {
                                // The arguments are positional, in this order: flag, view model,
                                // transaction, reference id, request.
                                ChargeResultSender(isDebug, this@TransactionViewModel, voidTransaction, referenceId, request).run()
                            }
                        }
                    }

                    else -> {
                        val transactionToSync = transaction
                        viewModelScope.launch {
                            // A void with any other cancel data only refreshes the stored state of
                            // this transaction.
                            TransactionStateRefresher(this@TransactionViewModel, transactionToSync).run()
                        }
                    }
                }
            }
        }

        // Reached straight after the branch above; blocks started with viewModelScope.launch are
        // not awaited and keep running until the scope is cancelled when this view model is
        // cleared. The payment is no longer in progress, so the next deeplink is taken.
        transactionPostResultHelper.onResultHandled()
        transactionAbortHelper.reset()
    }

    // Failed transactions get the response code of the sync result, when there is one.
    suspend fun refreshFailedTransaction(transaction: Transaction): Transaction {
        // A successful transaction is returned unchanged. Any other type is cast to
        // FailedTransaction2, and the cast throws for types that are neither.
        if (transaction is SuccessfulTransaction) return transaction
        val failed = transaction as FailedTransaction2
        // A null sync result or a null response code leaves the failed transaction as it was. For
        // example, a sync returning code 05 yields a copy carrying code 05 and the original error
        // message as its reason.
        val responseCode = transactionPostResultHelper.syncTransaction(failed)?.responseCode
        return if (responseCode != null) failed.copyWithFields(reason = failed.errorMessage, code = responseCode) else failed
    }

    /**
     * Observers see only the values written to resultState, never the default held by
     * BaseViewModel.
     */
    override fun buildFlow(): Flow<DebugScreenState> = resultState.asStateFlow()

    override fun onCleared() {
        // Clears the indicator set in handleResult, so it does not stay on after the view model
        // goes away, even if launched work is still pending.
        alertPresenter.setLoading(progress = false, animate = true)
        super.onCleared()
    }

    // The names the result senders read these collaborators by.
    internal val outgoingMessageDispatcher get() = wtaOutgoingMessageDispatcher
    /**
     * The same RemoteConfigManager as navigator, exposed under a second name.
     */
    internal val sydaniaNavigator get() = navigator
    /**
     * The deeplink handler used directly for cancels, also handed to the senders by this name.
     */
    internal val transactionResultHandler get() = deeplinkResponseHandler

    companion object {
        /**
         * The single source of the three-second delay.
         */
        internal val abortTimeout = 3.seconds
        /** The pause between a debug charge's processing message and its result. */
        internal val RESULT_MESSAGE_DELAY get() = abortTimeout
    }
}
