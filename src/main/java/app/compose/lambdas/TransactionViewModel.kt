/*
 * Drives the transaction details screen. It watches one transaction in the repository and merges
 * its latest copy with the refund progress flag and three one-shot event flows into the view state
 * that buildFlow emits. UI actions enter through onAction, which logs an analytics event for most
 * cases and then prints, opens a receipt QR, fills a copy event or starts the refund path. Refunds
 * take two steps: requestRefund checks the processor and the origin device and then shows a dialog
 * or emits an admin code event; refund then runs online through the error handler or offline
 * through the payment manager.
 */
package app.compose.lambdas

import androidx.lifecycle.viewModelScope
import analytics.logEvent
import app.task.TaskHolder
import app.commerce.Payment
import app.commerce.Processor
import app.commerce.Transaction
import app.commerce.isOnline
import app.commerce.isPending
import app.datastore.UserRepository
import app.flow.ConnectionOptions
import app.build.AppBuildTypeProvider
import app.logging.ErrorLogger
import logging.Logger2.d as logBreadcrumb
import app.login.events.LoginAction
import app.model.Refund
import app.model.DeviceType2 as DeviceType
import app.model.DirectCancelData
import app.model.ExternalReferenceId
import app.model.Internal
import app.receipt2.AnalyticsLogger
import app.receipt2.TransactionRepository
import app.remoteconfig.RemoteConfigManager
import app.remoteconfig.printReceipt
import app.remoteconfig.printer
import app.remoteconfig.userDetailsStore
import app.state.BaseViewModel
import app.state.ViewStateEvent
import app.transactiondetails.CopyAcquirerReferenceAction
import app.transactiondetails.CopyIdAction
import app.transactiondetails.DirectRefundAction
import app.transactiondetails.PrintReceiptAction
import app.transactiondetails.ReceiptQrAction
import app.transactiondetails.RefundClickAction
import app.transactiondetails.RefundConfirmedAction
import app.transactiondetails.TransactionDetailsViewState
import app.ui.UiAction
import app.support.showResDialogWithDefaults
import app.support.showTextDialogWithDefaults
import eu.sydania.lite.common.core.AlertPresenter
import eu.sydania.lite.common.core.DeviceInfoProvider
import eu.sydania.lite.common.core.TransactionManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

/**
 * The initial state hides the refund button and has no events until buildFlow emits. hasPrinter is
 * true when the printer check passes or the build is not a release build.
 */
class TransactionViewModel(
    val transaction: Transaction,
    val receiptsHelper: RemoteConfigManager,
    val homeAnalytics: AnalyticsLogger,
    val paymentsManager: TransactionManager,
    val transactionsRepository: TransactionRepository,
    val sydaniaNavigator: RemoteConfigManager,
    val appBuildTypeProvider: AppBuildTypeProvider,
    val alertPresenter: AlertPresenter,
    val deviceInfoProvider: DeviceInfoProvider,
    val userDetailsStore: UserRepository,
    loginForActionService: TaskHolder,
    val errorHandler: ErrorLogger,
    val errorPresenter: ErrorLogger
) : BaseViewModel<TransactionDetailsViewState>(
    TransactionDetailsViewState(
        transaction,
        hasPrinter = receiptsHelper.printer.hasSunmiPrinter() || !appBuildTypeProvider.isRelease(),
        showRefundButton = false,
        acquirerReferenceCopyToClipboard = null,
        idCopyToClipboard = null,
    )
) {

    /**
     * mapNotNull skips repository states whose list is null or lacks this id. combine emits
     * nothing until unconfirmedIds has emitted once, and each later emission repeats the same
     * transaction. The final distinctUntilChanged drops those repeats when the transaction is
     * equal. onStart runs the emitter before upstream collection begins.
     */
    val transactionFlow: Flow<Transaction> = transaction.id.let { transactionId ->
        combine(
            transactionsRepository.stateFlow
                .mapNotNull { it.transactions?.firstOrNull { t -> t.id == transactionId } }
                .distinctUntilChanged(),
            transactionsRepository.unconfirmedIds
        ) { updated, _ -> updated }
            .onStart(TransactionFlowEmitter(this))
            .distinctUntilChanged()
    }
    val popupState = MutableStateFlow<ViewStateEvent?>(null)
    val errorState = MutableStateFlow<ViewStateEvent?>(null)
    /**
     * Emitted as showAdminCodeDialog. It carries the admin code fetched in requestRefund.
     */
    val refundStateFlow = MutableStateFlow<ViewStateEvent?>(null)
    /**
     * Feeds showProgress. It is set true when an online refund starts and reset here only by the
     * withOnError handler.
     */
    val refundingFlag = MutableStateFlow(false)

    /**
     * This collection lasts as long as viewModelScope. Each DirectRefund login event calls refund
     * directly and skips the eligibility checks in requestRefund.
     */
    init {
        loginForActionService.events.map { it.action }
            .filter { it == LoginAction.DirectRefund }
            .onEach { refund() }
            .launchIn(viewModelScope)
    }

    fun onAction(action: UiAction) {
        when (action) {
            // RefundClickAction runs the eligibility checks in requestRefund. RefundConfirmedAction
            // refunds directly.
            RefundClickAction -> viewModelScope.launch { requestRefund() }
            RefundConfirmedAction -> refund()
            ReceiptQrAction -> {
                homeAnalytics.analytics.logEvent("transaction_click_receipt_qr")
                viewModelScope.launch { openReceiptQr() }
            }

            PrintReceiptAction -> {
                homeAnalytics.analytics.logEvent("transaction_click_receipt_print")
                // Builds the receipt from the constructor's transaction, not from the latest copy
                // held in state.
                val receipt = Internal(transaction, null)
                val userName = receiptsHelper.userDetailsStore.getBusinessLogoUrl2()
                (receiptsHelper.scope as CoroutineScope).launch {
                    receiptsHelper.printReceipt(userName, receipt)
                }
            }

            CopyAcquirerReferenceAction -> {
                homeAnalytics.analytics.logEvent("transaction_click_copy_acquirer_reference")
                // The analytics event is logged even when the reference is null, and then nothing
                // is copied.
                state.transaction.acquirerTransactionId?.let { value ->
                    viewModelScope.launch { copyReference(value) }
                }
            }

            CopyIdAction -> {
                homeAnalytics.analytics.logEvent("transaction_click_copy_id")
                state.transaction.partnerReferenceId?.let { value ->
                    viewModelScope.launch { copyId(value) }
                }
            }

            DirectRefundAction -> {
                // Only navigates. The refund runs later, when loginForActionService emits
                // DirectRefund and the init collector calls refund.
                sydaniaNavigator.navigate(LoginAction.DirectRefund)
            }
        }
    }

    /**
     * The state flows start with values, so the first emission waits for transactionFlow. Any
     * change to one input rebuilds the whole state, and the refund button follows isPending of the
     * current copy.
     */
    override fun buildFlow(): Flow<TransactionDetailsViewState> = combine(
        transactionFlow,
        refundingFlag,
        popupState,
        errorState,
        refundStateFlow
    ) { current, isRefunding, popup, error, refundEvent ->
        TransactionDetailsViewState(
            current,
            hasPrinter = receiptsHelper.printer.hasSunmiPrinter() || !appBuildTypeProvider.isRelease(),
            showRefundButton = current.isPending,
            acquirerReferenceCopyToClipboard = popup,
            idCopyToClipboard = error,
            showAdminCodeDialog = refundEvent,
            showProgress = isRefunding
        )
    }

    /**
     * For an online payment, OnlineRefundAction is wrapped by errorHandler under
     * OnlineRefundFailed, the progress flag is cleared on error, and execute runs in
     * viewModelScope. Otherwise a Refund is built and handed to paymentsManager.
     */
    fun refund() {
        val current = state.transaction as Payment
        if (current.isOnline) {
            refundingFlag.update { true }
            errorHandler.handle(
                errorCode = ConnectionOptions.OnlineRefundFailed,
                block = OnlineRefundAction(current, this@TransactionViewModel)
            ).withOnError {
                refundingFlag.value = false
            }.let {
                viewModelScope.launch {
                    it.execute()
                }
            }
        } else {
            val executeCancelData = Refund(
                current.id,
                DirectCancelData(current.amount),
                current.transactionTime.toInstant(TimeZone.UTC).toEpochMilliseconds(),
                current.tempUniqueId,
                ExternalReferenceId(""),
                current.amount,
                0L,
                current.acquirerTransactionId
            )
            paymentsManager.startRefund(executeCancelData)
        }
    }

    private suspend fun requestRefund() {
        homeAnalytics.analytics.logEvent("transaction_click_refund")
        // A transaction that is not a Payment ends the request silently, after the click has
        // already been logged.
        val current = state.transaction as? Payment ?: return
        // Online payments skip all processor and device checks and go straight to the admin code
        // event.
        if (current.isOnline) {
            val session = userDetailsStore.getAdminCode2()
            refundStateFlow.update { ViewStateEvent(session) }
            return
        }

        // Waits for device info so that this terminal's id can be compared with the device the
        // payment came from.
        val serial = deviceInfoProvider.awaitDeviceInfo().id
        val paymentProvider = current.transactionDevice
        when (current.processor) {
            // This processor and the next one cannot be refunded here. The dialog appears only
            // while alertPresenter holds an activity; otherwise only the analytics event is
            // logged.
            Processor.Pax -> {
                homeAnalytics.analytics.logEvent("transaction_cant_refund_pax")
                alertPresenter.activity?.let {
                    logBreadcrumb("showCantRefundPaxPaymentsPopup")
                    it.showResDialogWithDefaults(2131952970, 2131952983, 2131952103)
                }
            }

            Processor.Phos -> {
                homeAnalytics.analytics.logEvent("transaction_cant_refund_phos")
                alertPresenter.activity?.let {
                    logBreadcrumb("showCantRefundPhosPaymentsPopup")
                    it.showResDialogWithDefaults(2131952970, 2131952971, 2131952103)
                }
            }

            Processor.Yazara,
            Processor.Other,
            Processor.Softpay -> {
                val originDeviceId = paymentProvider?.deviceId

                // A missing transactionDevice counts as the same device. For example, origin id
                // "A" on terminal "B" shows the dialog, while a null device or origin "B" leads to
                // the admin code.
                if (paymentProvider != null && originDeviceId != serial) {
                    homeAnalytics.analytics.logEvent("transaction_cant_refund_from_different_terminal")
                    val devices = userDetailsStore.userDetails.devicesList

                    val originDeviceName =
                        devices.firstOrNull { it.deviceId == originDeviceId }?.deviceName

                    // A name from the user's devices list is preferred. The fallback joins
                    // manufacturer, model and suffix. For an Android type with manufacturer "M",
                    // model "X" and id "7", it gives "M X 7"; the other types give "M X " with a
                    // trailing space.
                    val name = originDeviceName ?: paymentProvider.let {
                        // Only some terminal types add their device id to the description
                        val suffix = when (it.deviceType) {
                            DeviceType.Sunmi, DeviceType.Pax -> null
                            DeviceType.Android -> originDeviceId
                        }
                        "${it.manufacturer} ${it.modelName} ${suffix ?: ""}"
                    }

                    alertPresenter.activity?.let {
                        logBreadcrumb("showMustRefundOnOriginalDevice")
                        val message = it.getString(2131952982, name)
                        it.showTextDialogWithDefaults(it.getString(2131952970), message, 2131952103)
                    }
                } else {
                    // Same outcome as the online branch: the admin code is emitted for the UI to
                    // ask for.
                    val session = userDetailsStore.getAdminCode2()
                    refundStateFlow.update { ViewStateEvent(session) }
                }
            }
        }
    }

    private suspend fun openReceiptQr() {
        // Uses the id and processor of the constructor's transaction, not those of the latest
        // state copy.
        receiptsHelper.showReceiptDialog(transaction.id, transaction.processor, "v2")
    }

    private suspend fun copyReference(value: String) {
        // The acquirer reference goes out through popupState, the id through errorState; a later
        // copy replaces an earlier value of the same kind not yet consumed.
        popupState.value = ViewStateEvent(value)
    }

    private suspend fun copyId(value: String) {
        // Emitted as idCopyToClipboard in buildFlow.
        errorState.value = ViewStateEvent(value)
    }

    companion object
}
