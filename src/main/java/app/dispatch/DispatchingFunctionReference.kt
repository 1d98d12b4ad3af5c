/*
 * Routes a single-argument call to one of many screen handlers, picked by the dispatchId given at
 * construction. The class extends FunctionReferenceImpl and implements Function1, so an instance
 * can be passed wherever a one-argument callback is expected. Each branch casts the bound receiver
 * and the argument to the types that id expects. It then either forwards to the receiver's own
 * handler or handles the action inline by updating state flows, logging analytics events,
 * launching coroutines and navigating. Ids 5 and 10 return a value, a list element and an
 * OkHttpClient; every other id returns Unit.
 */
package app.dispatch

import app.addtip.AddTipEvent
import app.addtip.AddTipViewModel
import app.calculator.CalculatorViewModel
import app.calculator.ui.CalculatorAction
import catalog.CatalogAction
import catalog.CatalogViewModel
import app.checkdevice.CheckDeviceAction
import app.checkdevice.CheckDeviceViewModel
import checkout.CheckoutViewModel
import checkout2.CheckoutAction
import app.norvaNix.NorvaNixAction
import app.norvaNix.NorvaNixViewModel
import app.commerce.AppStoreUpdateState
import app.commerce.PaymentProvider as CardBrand
import app.commerce.DownloadProgressReason as DownloadProgress
import app.commerce.ManualUpdateState
import app.commerce.SunmiDevice
import app.commerce.UrovoDevice
import app.compose2.ForceUpdateAction
import app.compose2.ForceUpdateViewModel
import app.compose2.ForceUpdateViewState
import app.dispatch.TipAction
import app.datastore.UserRepository
import app.talmetix.TransactionViewModel
import app.talmetix.domain.TalmeTixAction
import app.dropdown.ExposedDropdownMenuUpdater
import app.dropdown.ui.DropdownEvent
import app.cylazo.CodeSubmitAction
import app.cylazo.CylaZoAction
import app.cylazo.CylaZoViewModel
import app.cylazo.VerifyCodeEntered
import app.cylazo.VerifyCodeChanged
import app.support.orNA as toAnalyticsValue
import app.layout.LayoutHolder
import app.layout.LayoutPair
import app.layout.LayoutPairValue
import app.model.FailedTransaction2
import app.model.PaymentMode2 as PaymentMode
import app.model.Refund as RefundRequest
import app.model.SaleDeeplink
import app.model.SaleRequest
import app.model.SuccessfulTransaction
import app.model.TrxType
import app.model.VoidRequest
import app.onlinepayment.OneAction
import app.onlinepayment.OnlineQrAction as OnlinePaymentAction
import app.onlinepayment.OnlinePaymentViewModel
import app.onlinepayment.Cart
import app.onlinepayment.createSessionCoroutine
import app.payment.select.SelectProcessorAction as ProcessorAction
import app.payment.select.SelectProcessor
import app.payment.select.SelectProcessorAction.ProcessorClick as SelectProcessorConfirm
import app.datastore.SaveLocalPaymentProcessor
import app.payment.select.SelectProcessorViewModel
import app.payment.select.SelectProcessorViewState
import payment.CtaTapAction as ChoosePaymentModeDefault
import payment.ChoosePaymentMode as ChoosePaymentModeKey
import payment.PaymentModeAction
import payment.savePaymentMode
import payment.PaymentModeViewModel
import payment.PowerSaverToggled
import app.registration2.PosRegistrationAction
import app.registration2.PosRegistrationViewModel
import app.split.customamount.SplitCustomAmountViewModel
import app.split.customamount.ui.CustomAmountAction
import app.split.customamount.ui.CustomAmountBack
import app.split.customamount.ui.CustomAmountClear
import app.split.customamount.ui.CustomAmountConfirm
import app.split.customamount.ui.DoubleZeroKey
import app.flow.actions.sendRefreshAction
import app.split.customamount.ui.CustomAmountKey
import app.split.customamount.ui.CustomAmountRest
import app.split.customamount.ui.CustomAmountState
import app.splitequally.SplitEquallyViewModel
import app.splitequally.SplitEquallyAction
import app.splitequally.SplitEquallyState
import dorvanor.DorvaNorConfirmViewModel
import logging.Logger2 as Logger
import analytics.logEvent
import app.transactionresult.TransactionResultAction
import app.transactionresult.TransactionResultViewModel
import app.bitmap.FormatUtils
import app.dorvatia.DorvaTiaAction
import app.dorvatia.DorvaTiaViewModel
import ui.split.confirm.ConfirmAction
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.plugins.HttpTimeoutConfig
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import app.flow.actions.openUrovoAppStore
import app.flow.actions.openSunmiAppStore
import app.flow.actions.openMainApp
import app.flow.actions.navigateBack
import app.commerce.Processor
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.random.Random
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.lifecycle.viewModelScope
import eu.sydania.lite.common.core.PaymentProcessorResolver
import eu.sydania.lite.common.core.SplitBillState
import eu.sydania.lite.common.core.SplitMode
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Bound function reference whose [invoke] forwards the single argument to one
 * of several handlers on the bound receiver, selected by [dispatchId].
 */
class DispatchingFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val dispatchId: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Any?, Any?> {

    /**
     * Works as one large switch on dispatchId. Ids 0 to 28 have their own branches, and every
     * other value, negative or above 28, falls into the else branch. The argument is never checked
     * before it is cast, so an argument of the wrong type throws at that cast instead of being
     * ignored. A null p0 throws the same way, except in id 10, whose cast target is nullable.
     */
    override fun invoke(p0: Any?): Any? {
        // receiver is the object bound when the reference was built; branches use either obj or
        // this.receiver, which are the same object.
        val obj = this.receiver
        when (this.dispatchId) {
            // Id 0 only forwards to the tip view model. Unit is returned explicitly because invoke
            // is declared to return Any?.
            0 -> {
                (obj as CustomTipViewModel).onAction(p0 as TipAction)
                return Unit
            }
            1 -> {
                // Id 1 builds a transaction result for the current request from random card data,
                // chosen by the success or failure button named in the logged events.
                val action = p0 as TalmeTixAction
                val vm = obj as TransactionViewModel
                when (action) {
                    // Builds a successful transaction from random test data: a random brand,
                    // random card digits and fresh UUIDs. It always closes the screen first, so a
                    // result screen that recording the transaction opens stays on top.
                    TalmeTixAction.Success -> {
                        logEvent(vm.homeAnalytics.tracker, "debug_transaction_click_success")
                        // The when has no else branch, so the request's type must be sealed with
                        // these three cases, and each maps to one TrxType.
                        val type: TrxType = when (vm.request) {
                            is RefundRequest -> TrxType.Refund
                            is SaleRequest -> TrxType.Payment
                            is VoidRequest -> TrxType.Void
                        }
                        // Visa and Mastercard are picked with equal odds.
                        val brand = if (Random.nextBoolean()) CardBrand.Visa else CardBrand.Mastercard
                        // nextInt(1, 10000) yields 1 to 9999, which is left-padded with zeros: 42
                        // becomes "000042" for the BIN field here and "0042" for the last four
                        // digits below.
                        val last6 = Random.nextInt(1, 10000).toString().padStart(6, '0')
                        val last4 = Random.nextInt(1, 10000).toString().padStart(4, '0')
                        // Only a sale carries a tip; a refund, a void, or a sale whose saleData or
                        // tipCents is null gives 0.
                        val extractTip = (vm.request as? SaleRequest)?.saleData?.tipCents ?: 0L
                        // Two separate random UUIDs fill the acquirer and processor ids, so
                        // repeated clicks produce different ids.
                        val txId = UUID.randomUUID().toString()
                        val merTaxId = UUID.randomUUID().toString()
                        val flowType = vm.request.trxFlow
                        val amount = vm.request.amountCents
                        // Epoch milliseconds at click time, used for timeEpoch.
                        val txDate = System.currentTimeMillis()
                        val brandName = brand.name
                        val reference = FormatUtils.randomId()
                        val terminalInfo = Processor.Other
                        val displayValue = vm.request.transactionReferenceId
                        vm.navigator.navigateBack()
                        // The record has no items and no discount, and it passes acquirer code
                        // "00". handleResult receives true here and false in the failure branch.
                        vm.handleResult(
                            SuccessfulTransaction(
                                items = emptyList(),
                                discountCents = 0L,
                                tipCents = extractTip,
                                possibleDuplicate = false,
                                paymentProvider = brand,
                                acquirerTransactionId = txId,
                                processorTransactionId = merTaxId,
                                trxType = type,
                                referenceId = displayValue,
                                amountCents = amount,
                                authCode = reference,
                                acquirerErrorCode = "00",
                                cardLast4Digits = last4,
                                timeEpoch = txDate,
                                cardType = brandName,
                                trxFlow = flowType,
                                processor = terminalInfo,
                                cardBinNumber = last6,
                            ),
                            true,
                        )
                    }
                    TalmeTixAction.Failure -> {
                        // The failure branch draws the same random card data as the success
                        // branch, but it has no tip and no auth code, sets every error field to
                        // null and fixes cardType to "NA".
                        logEvent(vm.homeAnalytics.tracker, "debug_transaction_click_failure")
                        val type: TrxType = when (vm.request) {
                            is RefundRequest -> TrxType.Refund
                            is SaleRequest -> TrxType.Payment
                            is VoidRequest -> TrxType.Void
                        }
                        val brand = if (Random.nextBoolean()) CardBrand.Visa else CardBrand.Mastercard
                        val last6 = Random.nextInt(1, 10000).toString().padStart(6, '0')
                        val last4 = Random.nextInt(1, 10000).toString().padStart(4, '0')
                        val amount = vm.request.amountCents
                        val txId = UUID.randomUUID().toString()
                        val merTaxId = UUID.randomUUID().toString()
                        val flowType = vm.request.trxFlow
                        val displayValue = vm.request.transactionReferenceId
                        val terminalInfo = Processor.Other
                        val txDate = System.currentTimeMillis()
                        val saleData = FailedTransaction2(
                            errorCode = null,
                            internalErrorCode = null,
                            internalErrorSubCode = null,
                            errorMessage = null,
                            internalErrorMessage = null,
                            kernelResult = null,
                            paymentProvider = brand,
                            acquirerTransactionId = txId,
                            processorTransactionId = merTaxId,
                            trxType = type,
                            referenceId = displayValue,
                            amountCents = amount,
                            acquirerErrorCode = "",
                            cardLast4Digits = last4,
                            timeEpoch = txDate,
                            cardType = "NA",
                            trxFlow = flowType,
                            processor = terminalInfo,
                            cardBinNumber = last6,
                        )
                        // The decline handler's answer decides whether the screen closes.
                        val isDecline = vm.onlinePaymentRecoveryPolicy.shouldOfferRecovery(saleData)
                        // The user details are read at click time from the store that the recovery
                        // policy itself holds, just after the policy has answered.
                        val settings = vm.onlinePaymentRecoveryPolicy.userDetailsStore.getUserDetails()
                        // The screen stays open only when the setting is on and the decline
                        // handler returned true; any other combination closes it, before the
                        // failure is recorded, so a result screen that opens stays on top.
                        if (!(settings.tipSettings.forceShowResultScreen && isDecline)) vm.navigator.navigateBack()
                        // The false flag tells handleResult that this record is a failure, the
                        // counterpart of true in the success branch.
                        vm.handleResult(saleData, false)
                    }
                }
                return Unit
            }
            2 -> {
                // Id 2 handles code entry. Entering a code submits it on the view model's scope,
                // so the submission is cancelled when the view model is cleared. Editing the code
                // only clears the error message.
                val action = p0 as CylaZoAction
                val vm = obj as CylaZoViewModel
                when (action) {
                    is VerifyCodeEntered -> {
                        vm.viewModelScope.launch {
                            // The submit action is built from the view model and the entered code,
                            // then invoked at once inside the launched coroutine.
                            CodeSubmitAction(vm, action)()
                        }
                    }
                    VerifyCodeChanged -> {
                        // update applies the copy as an atomic compare-and-set on the state flow,
                        // so a concurrent change is retried rather than lost.
                        vm.viewState.update {
                            it.copy(
                                errorMessage = null,
                            )
                        }
                    }
                }
                return Unit
            }
            3 -> {
                // Id 3 serves the forced update screen: contacting support, opening a device app
                // store, or downloading an APK.
                val action = p0 as ForceUpdateAction
                val vm = obj as ForceUpdateViewModel
                when (action) {
                    ForceUpdateAction.ContactSupportClicked -> {
                        logEvent(vm.homeAnalytics.tracker, "app_force_update_click_contact_customer_support")
                        // The help center URL is looked up on each click and passed to the
                        // navigator's openUrl.
                        vm.navigator.openUrl(vm.helpCenterUrlProvider.helpCenterUrl())
                    }
                    ForceUpdateAction.AppStoreClicked -> {
                        // The store button acts only when updateState is an AppStoreUpdateState.
                        // For any other state the as? cast yields null, and the null branch below
                        // does nothing.
                        when (val storeType = (vm.updateState as? AppStoreUpdateState)?.appStoreUpdateType) {
                            // Urovo and Sunmi each log their own event tagged force_update, then
                            // open their store on the navigator's scope rather than the view
                            // model's.
                            UrovoDevice -> {
                                logEvent(
                                    vm.homeAnalytics.tracker,
                                    "app_force_update_click_urovo_store",
                                    Pair("app_update_type", "force_update"),
                                )
                                // The navigator's scope is cast to CoroutineScope before
                                // launching, and the cast throws if the scope is of another type.
                                val navigator = vm.navigator
                                (navigator.scope as CoroutineScope).launch { navigator.openUrovoAppStore() }
                            }
                            SunmiDevice -> {
                                logEvent(
                                    vm.homeAnalytics.tracker,
                                    "app_force_update_click_sunmi_store",
                                    Pair("app_update_type", "force_update"),
                                )
                                val navigator = vm.navigator
                                (navigator.scope as CoroutineScope).launch { navigator.openSunmiAppStore() }
                            }
                            // A null store type means there is nothing to open, so the click is
                            // ignored.
                            null -> { }
                        }
                    }
                    is ForceUpdateAction.DownloadClicked -> {
                        // Before the download starts, a ManualUpdateState is reset to progress 0
                        // so the screen shows the download starting. Any other state is left
                        // unchanged, but the download is launched either way.
                        val state = (vm.currentState() as ForceUpdateViewState).updateState
                        if (state is ManualUpdateState) {
                            vm.uiState.update {
                                it.copy(
                                    updateState = ManualUpdateState.copyWithState(state,
                                        DownloadProgress(0f)
                                    ),
                                )
                            }
                        }
                        logEvent(vm.homeAnalytics.tracker, "app_force_update_click_download_apk")
                        val apkDownloader = vm.manualUpdater
                        val apkUrl = action.apkUrl
                        // The download is launched on the manual updater's own scope, not on the
                        // view model's scope.
                        apkDownloader.scope.launch { apkDownloader.downloadApk(apkUrl) }
                    }
                }
                return Unit
            }
            4 -> {
                // Id 4 drives the online payment screen: cancelling, restarting, finishing, or
                // starting a new payment while a session may still be open.
                val action = p0 as OnlinePaymentAction
                val vm = obj as OnlinePaymentViewModel
                when (action) {
                    OnlinePaymentAction.CancelConfirmed -> {
                        // The warning dialog is hidden first, whether or not this click goes on to
                        // stop the session.
                        vm.mutableState.update { it.copy(showCancelWarning = false) }
                        val sessionState = vm.sessionState
                        // compareAndSet lets only the first stop request run the teardown. A
                        // second confirm, or a confirm after the session was stopped elsewhere,
                        // only hides the dialog.
                        if (sessionState.stopped.compareAndSet(false, true)) {
                            sessionState.cancelJobs()
                            val sessionId = sessionState.sessionId
                            // With no session id yet, there is nothing to log or abandon, but the
                            // outcome is still handled and the socket is still closed.
                            if (sessionId != null) {
                                logEvent(
                                    vm.onlinePaymentAnalytics.analytics,
                                    "online_payment_cancelled_by_merchant",
                                    Pair("session_id", sessionId),
                                )
                                vm.onlinePaymentsApi.abandonSession(sessionId)
                            }
                            vm.handleOutcome(OneAction, "cancelled")
                            vm.realtimeSocketManager.disconnect("Online payments session ended")
                            // For a SaleDeeplink request the method returns before navigateBack,
                            // so only the other requests go back here.
                            if (vm.request.deeplinkRequestData is SaleDeeplink) return Unit
                            vm.navigator.navigateBack()
                        }
                    }
                    OnlinePaymentAction.CancelNotPaidClick -> {
                        // This only shows the cancel warning; the session is stopped later, by
                        // CancelConfirmed.
                        vm.mutableState.update { it.copy(showCancelWarning = true) }
                    }
                    OnlinePaymentAction.CancelDismissed -> {
                        vm.mutableState.update {
                            it.copy(
                                showCancelWarning = false,
                            )
                        }
                    }
                    OnlinePaymentAction.FinishClick -> {
                        // Finishing closes the socket and goes back without touching the session
                        // state or reporting an outcome.
                        vm.realtimeSocketManager.disconnect("Online payments session ended")
                        vm.navigator.navigateBack()
                    }
                    OnlinePaymentAction.Restart -> {
                        val sessionState = vm.sessionState
                        // With a redirect pending, Restart ends the screen the same way
                        // FinishClick does instead of starting over.
                        if (sessionState.hasPendingRedirect) {
                            vm.realtimeSocketManager.disconnect("Online payments session ended")
                            vm.navigator.navigateBack()
                        } else {
                            // Restart resets the session in place. Jobs are cancelled before the
                            // ids are cleared. A fresh idempotency key keeps the new session
                            // request from being taken as a repeat of the old one. stopped is
                            // cleared so that a later cancel or new payment click can stop the new
                            // session.
                            sessionState.cancelJobs()
                            sessionState.idempotencyKey = UUID.randomUUID().toString()
                            sessionState.sessionId = null
                            sessionState.transactionId = null
                            sessionState.stopped.set(false)
                            // The step goes back to Cart before createSessionCoroutine is launched
                            // on the view model's scope.
                            vm.mutableState.update { it.copy(step = Cart) }
                            vm.viewModelScope.launch {
                                vm.createSessionCoroutine()
                            }
                        }
                    }
                    OnlinePaymentAction.NewPaymentClick -> {
                        val sessionState = vm.sessionState
                        val sessionId = sessionState.sessionId
                        // With no session, a new sale opens at once and nothing is torn down.
                        if (sessionId == null) {
                            (vm.navigator.scope as CoroutineScope).launch { vm.navigator.openNewSale() }
                        } else {
                            // A plain request, with neither deeplinkRequestData nor wtaSaleData,
                            // hands the open session to the background monitor. A request with
                            // either one abandons the session instead.
                            if ((vm.request.deeplinkRequestData == null) && (vm.request.wtaSaleData == null)) {
                                // compareAndSet makes the hand-off run once. If the session was
                                // already stopped, the click does nothing at all and does not even
                                // open a new sale.
                                if (sessionState.stopped.compareAndSet(false, true)) {
                                    vm.sessionState.cancelJobs()
                                    val monitor = vm.backgroundMonitor
                                    val amountCents = vm.request.amountCents
                                    // A session is tracked in the background at most once
                                    val startedTracking = synchronized(monitor.jobs) {
                                        // The check and the insert share one synchronized block on
                                        // the jobs map, so two callers cannot both launch a poller
                                        // for the same id. The launched job is stored under the
                                        // session id.
                                        if (monitor.jobs.containsKey(sessionId)) {
                                            false
                                        } else {
                                            monitor.jobs[sessionId] = monitor.scope.launch {
                                                monitor.pollSessionStatus(sessionId, amountCents)
                                            }
                                            true
                                        }
                                    }
                                    // Only a newly started tracker is logged; the analytics event,
                                    // the socket close and the new sale follow in every case.
                                    if (startedTracking) {
                                        Logger.log(
                                            "OnlinePaymentBgMonitor",
                                            3,
                                            "Tracking session $sessionId in background",
                                            null,
                                        )
                                    }
                                    logEvent(
                                        vm.onlinePaymentAnalytics.analytics,
                                        "online_payment_moved_to_background",
                                        Pair("session_id", sessionId),
                                    )
                                    vm.realtimeSocketManager.disconnect("Online payments session ended")
                                    (vm.navigator.scope as CoroutineScope).launch { vm.navigator.openNewSale() }
                                }
                            } else {
                                // The session status is reported before the outcome is handled and
                                // the socket is closed.
                                // handleOutcome stops the session and its jobs; one already
                                // stopped (an outcome or an earlier click) is not abandoned again.
                                if (!sessionState.stopped.get()) vm.onlinePaymentsApi.abandonSession(sessionId)
                                // The extra "new_payment" argument marks this cancellation apart
                                // from CancelConfirmed, which passes only "cancelled".
                                vm.handleOutcome(OneAction, "cancelled", "new_payment")
                                vm.realtimeSocketManager.disconnect("Online payments session ended")
                                // As in CancelConfirmed, a SaleDeeplink request returns here, so
                                // no new sale is opened for it.
                                if (vm.request.deeplinkRequestData is SaleDeeplink) return Unit
                                (vm.navigator.scope as CoroutineScope).launch { vm.navigator.openNewSale() }
                            }
                        }
                    }
                }
                return Unit
            }
            5 -> {
                // Id 5 binds a list and returns the element at the given index, acting like
                // list::get. toInt truncates a fractional Number, so 2.9 reads index 2, and an
                // index outside the list throws.
                val i = (p0 as Number).toInt()
                return (this.receiver as List<*>).get(i)
            }
            6 -> {
                // Id 6 passes a ready pair of coordinates to the holder's onEvent.
                val event = p0 as LayoutPairValue
                (this.receiver as LayoutHolder).onEvent(event)
                return Unit
            }
            7 -> {
                val layoutCoordinates = p0 as LayoutCoordinates
                val pair = this.receiver as LayoutPair
                // Id 7 stores the first coordinates and fires the callback only once second is
                // known as well; id 8 mirrors it. In both branches first goes first in the pair.
                // For example, first arriving and then second gives one call with both; a later
                // update to first alone calls again with the stored second.
                pair.first = layoutCoordinates
                pair.second?.let { layoutCoordinatesAsState ->
                    pair.callback.invoke(LayoutPairValue(layoutCoordinates, layoutCoordinatesAsState))
                }
                return Unit
            }
            8 -> {
                val layoutCoordinates = p0 as LayoutCoordinates
                val pair = this.receiver as LayoutPair
                // The new value is stored in second before first is read, so the callback gets the
                // latest of both values.
                pair.second = layoutCoordinates
                pair.first?.let { layoutCoordinatesAsState ->
                    pair.callback.invoke(LayoutPairValue(layoutCoordinatesAsState, layoutCoordinates))
                }
                return Unit
            }
            9 -> {
                // Id 9 edits the payment mode screen. The CTA saves the choice, while choosing a
                // mode or toggling power saver only changes the screen's draft state.
                val action = p0 as PaymentModeAction
                val vm = obj as PaymentModeViewModel
                when (action) {
                    ChoosePaymentModeDefault -> {
                        vm.viewModelScope.launch {
                            // Saving is launched on the view model's scope.
                            vm.savePaymentMode()
                        }
                    }
                    is ChoosePaymentModeKey -> {
                        // The saved settings are the baseline: the CTA is enabled only when the
                        // chosen mode differs from the saved one.
                        val settings = vm.appSettingsStore.currentSettings()
                        val prevPaymentMode = settings.paymentMode
                        val newPaymentMode = action.paymentMode
                        logEvent(
                            vm.homeAnalytics.tracker,
                            "payment_mode_selected",
                            Pair("payment_mode", newPaymentMode.name),
                        )
                        // Choosing DorvaTia forces power saver off and disables its switch. For
                        // example, saved Card with power saver on, then picking DorvaTia gives
                        // powerSaverEnabled false and shouldUpdateDefaultRepo true.
                        vm.paymentModeState.update {
                            it.copy(
                                paymentMode = newPaymentMode,
                                ctaEnabled = prevPaymentMode != newPaymentMode,
                                powerSaverEnabled = if (newPaymentMode == PaymentMode.DorvaTia) false else settings.powerSaverEnabled,
                                powerSaverSwitchEnabled = newPaymentMode != PaymentMode.DorvaTia,
                            )
                        }
                    }
                    is PowerSaverToggled -> {
                        // The toggle compares both fields against the saved settings, so the CTA
                        // stays enabled if either power saver or the draft mode differs. For
                        // example, with power saver saved off and the draft mode different from
                        // the saved one, toggling power saver back to off still leaves ctaEnabled
                        // true.
                        val settings = vm.appSettingsStore.currentSettings()
                        vm.paymentModeState.update {
                            it.copy(
                                ctaEnabled = (action.enabled != settings.powerSaverEnabled) || (it.paymentMode != settings.paymentMode),
                                powerSaverEnabled = action.enabled,
                            )
                        }
                    }
                    else -> Unit
                }
                return Unit
            }
            10 -> {
                // Id 10 builds the OkHttp client for a Ktor engine from an optional timeout
                // config. A null config leaves whatever timeouts the builder holds after the
                // engine's own block has run.
                val timeoutConfig = p0 as HttpTimeoutConfig?
                val engineConfig = (this.receiver as OkHttpEngine).config
                // Each client gets a fresh Dispatcher on the next line, so its request queue and
                // limits are its own and not the base client's.
                val builder = baseClient.newBuilder()
                builder.dispatcher(Dispatcher())
                // The engine's builder block runs after the dispatcher is set and before the
                // timeouts. It can therefore replace the dispatcher, and any timeout it sets is
                // overridden by a non-null value below.
                @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") engineConfig.config.invoke(builder)
                if (timeoutConfig != null) {
                    val connectTimeout = timeoutConfig.connectTimeoutMillis
                    if (connectTimeout != null) {
                        val millis = connectTimeout.toLong()
                        // Long.MAX_VALUE means no timeout, which OkHttp expresses as 0
                        builder.connectTimeout(if (millis == Long.MAX_VALUE) 0L else millis, TimeUnit.MILLISECONDS)
                    }
                    // The socket timeout sets both read and write. For example, 30000 gives 30
                    // seconds for each, and Long.MAX_VALUE gives 0 for both.
                    val socketTimeout = timeoutConfig.socketTimeoutMillis
                    if (socketTimeout != null) {
                        val millis = socketTimeout.toLong()
                        val timeout = if (millis == Long.MAX_VALUE) 0L else millis
                        builder.readTimeout(timeout, TimeUnit.MILLISECONDS)
                        builder.writeTimeout(timeout, TimeUnit.MILLISECONDS)
                    }
                }
                // Returns the built client itself rather than Unit.
                return builder.build()
            }
            11 -> {
                (this.receiver as PosRegistrationViewModel).handleAction(p0 as PosRegistrationAction)
                return Unit
            }
            12 -> {
                // Id 12 chooses a payment processor. Selecting one only updates the draft;
                // confirming saves it and then either restarts or goes back.
                val action = p0 as ProcessorAction
                val vm = obj as SelectProcessorViewModel
                when (action) {
                    is SelectProcessor -> {
                        // The CTA is enabled only when the choice differs from the processor
                        // selected in initialState, so choosing the initial processor again
                        // disables it.
                        val shouldActivate = (vm.initialState as SelectProcessorViewState).selectedProcessor != action.paymentProcessor
                        vm.eventFlow.update {
                            it.copy(
                                selectedProcessor = action.paymentProcessor,
                                ctaEnabled = shouldActivate,
                            )
                        }
                    }
                    SelectProcessorConfirm -> {
                        val initial = vm.initialState as SelectProcessorViewState
                        // The resolver combines a processor with a local selection. Comparing its
                        // result for the initial state with its result for the current state
                        // decides below whether the effective processor changed.
                        val resolvedPrev = PaymentProcessorResolver.resolvePaymentProcessor(
                            initial.paymentProcessor,
                            initial.selectedProcessor
                        )
                        val resolvedNew = PaymentProcessorResolver.resolvePaymentProcessor(
                            (vm.currentState() as SelectProcessorViewState).paymentProcessor,
                            (vm.currentState() as SelectProcessorViewState).selectedProcessor
                        )
                        // finalLocal and localPaymentProcessor read the same current selection;
                        // finalLocal supplies the processor name for the analytics event tagged
                        // frontend.
                        val finalLocal = (vm.currentState() as SelectProcessorViewState).selectedProcessor
                        val params = buildList {
                            add(Pair("processor", finalLocal.name))
                            add(Pair("type", "frontend"))
                        }.toTypedArray()
                        logEvent(vm.homeAnalytics.tracker, "payment_processor_switched", *params)
                        val localPaymentProcessor = (vm.currentState() as SelectProcessorViewState).selectedProcessor
                        val repository = vm.appSettingsStore
                        // Saving is launched on the settings store's scope rather than the view
                        // model's.
                        repository.scope.launch {
                            repository.SaveLocalPaymentProcessor(localPaymentProcessor)
                        }
                        // If the resolved processor changed, the alert host is restarted instead
                        // of going back. A new local choice that resolves to the same processor
                        // only closes the screen.
                        if (resolvedPrev != resolvedNew) {
                            vm.alertPresenter.host.restart()
                        } else {
                            vm.navigator.navigateBack()
                        }
                    }
                }
                return Unit
            }
            13 -> {
                // Id 13 confirms a split share. Back leaves the screen; Charge logs the split
                // figures and launches payment for the selected share.
                val action = p0 as ConfirmAction
                val vm = obj as DorvaNorConfirmViewModel
                when (action) {
                    ConfirmAction.Back -> vm.splitFlowCoordinator.navigator.navigateBack()
                    ConfirmAction.Charge -> {
                        val coordinator = vm.splitFlowCoordinator
                        val splitBill = coordinator.order
                        // share_number is selectedIndex plus one, so the first share logs 1.
                        logEvent(
                            coordinator.analytics.tracker,
                            "split_share_charge_clicked",
                            Pair("order_total_cents", splitBill.totalCents.toString()),
                            Pair("amount_cents", splitBill.selectedSplit().toString()),
                            Pair("share_number", (splitBill.selectedIndex + 1).toString()),
                            Pair("split_count", splitBill.splitCount.toString()),
                            Pair("paid_so_far", splitBill.paidCents.toString()),
                            Pair("remaining", splitBill.remaining().toString()),
                            Pair("payments_completed", splitBill.items.size.toString()),
                            Pair("total_tips", splitBill.totalTip().toString()),
                            Pair("order_id", splitBill.note.toAnalyticsValue()),
                        )
                        // selectedSplit is computed again for the payment; it is the same figure
                        // logged as amount_cents.
                        coordinator.launchPayment(splitBill.selectedSplit())
                    }
                }
                return Unit
            }
            14 -> {
                // Id 14 runs a keypad for a custom amount in cents, where each key shifts the
                // amount up one decimal place. For example, from 12, key 5 gives 125 and double
                // zero then gives 12500.
                val action = p0 as CustomAmountAction
                val vm = obj as SplitCustomAmountViewModel
                when (action) {
                    is CustomAmountKey -> vm.updateState { it.copy(amount = it.amount * 10 + action.digit) }
                    DoubleZeroKey -> vm.updateState { it.copy(amount = it.amount * 100) }
                    // Integer division drops the last digit: 1250 becomes 125, and 0 stays 0.
                    CustomAmountBack -> vm.updateState { it.copy(amount = it.amount / 10) }
                    CustomAmountClear -> vm.updateState { it.copy(amount = 0L) }
                    CustomAmountConfirm -> {
                        // Confirm acts only if the amount lies between 1 and the remaining
                        // balance, inclusive. Zero, or an amount above what is left, is ignored
                        // without any message.
                        val value = (vm.currentState() as CustomAmountState).amount
                        if (value in 1L..vm.splitBill.remaining()) {
                            val coordinator = vm.splitFlowCoordinator
                            val splitBill = coordinator.order
                            logEvent(
                                coordinator.analytics.tracker,
                                "split_custom_confirmed",
                                Pair("amount_cents", value.toString()),
                                Pair("order_id", splitBill.note.toAnalyticsValue()),
                            )
                            splitBill.splitMode = SplitMode.Custom
                            coordinator.launchPayment(value)
                        }
                    }
                    // Charging the rest skips the range check that Confirm applies; remaining() is
                    // read once for the log and again for the payment.
                    CustomAmountRest -> {
                        val coordinator = vm.splitFlowCoordinator
                        val splitBill = coordinator.order
                        logEvent(
                            coordinator.analytics.tracker,
                            "split_charge_the_rest",
                            Pair("amount_cents", splitBill.remaining().toString()),
                            Pair("order_total_cents", splitBill.totalCents.toString()),
                            Pair("order_id", splitBill.note.toAnalyticsValue()),
                        )
                        splitBill.splitMode = SplitMode.Custom
                        coordinator.launchPayment(splitBill.remaining())
                    }
                }
                return Unit
            }
            15 -> {
                // Id 15 splits the remaining balance evenly. The count stays between 2 and 12, and
                // Confirm writes the split into the shared order.
                val action = p0 as SplitEquallyAction
                val vm = obj as SplitEquallyViewModel
                when (action) {
                    SplitEquallyAction.Confirm -> {
                        val count = (vm.currentState() as SplitEquallyState).count
                        val coordinator = vm.splitFlowCoordinator
                        // perPersonCents is the first share of the even split, or 0 when
                        // splitEvenly returns an empty list; it is used only in the analytics
                        // event.
                        val perPersonCents = SplitBillState.splitEvenly(count, coordinator.order.remaining()).firstOrNull() ?: 0L
                        coordinator.order.let {
                            it.splitMode = SplitMode.Equal
                            it.splitCount = count
                            // splitEvenly is called again with the same inputs to fill
                            // splitAmounts, and selectedIndex 0 points at the first share.
                            it.splitAmounts = SplitBillState.splitEvenly(count, coordinator.order.remaining())
                            it.selectedIndex = 0
                        }
                        logEvent(
                            coordinator.analytics.tracker,
                            "split_equally_confirmed",
                            Pair("split_count", count.toString()),
                            Pair("per_person_amount", perPersonCents.toString()),
                            Pair("order_total_cents", coordinator.order.totalCents.toString()),
                            Pair("order_id", coordinator.order.note.toAnalyticsValue()),
                        )
                        // The refresh is sent on the navigator's scope after the order has been
                        // updated.
                        val navigator = coordinator.navigator
                        (navigator.scope as CoroutineScope).launch { navigator.sendRefreshAction() }
                    }
                    SplitEquallyAction.DecrementPeople -> {
                        // coerceIn clamps the count to 2..12, so decrementing at 2 stays at 2. The
                        // whole state is rebuilt from the split bill with the new count rather
                        // than copied.
                        val count = ((vm.currentState() as SplitEquallyState).count - 1).coerceIn(2, 12)
                        vm.uiState.update {
                            SplitEquallyViewModel.createState(vm.splitBill, count)
                        }
                    }
                    SplitEquallyAction.IncrementPeople -> {
                        // The mirror of decrement: 11 becomes 12, and 12 stays at 12.
                        val count = ((vm.currentState() as SplitEquallyState).count + 1).coerceIn(2, 12)
                        vm.uiState.update {
                            SplitEquallyViewModel.createState(vm.splitBill, count)
                        }
                    }
                }
                return Unit
            }
            16 -> {
                // Id 16 passes a dropdown event to the bound updater's dispatch.
                val action = p0 as DropdownEvent
                (this.receiver as ExposedDropdownMenuUpdater).dispatch(action)
                return Unit
            }
            17 -> {
                // Id 17 forwards tip events to the add-tip view model.
                val action = p0 as AddTipEvent
                (obj as AddTipViewModel).onAction(action)
                return Unit
            }
            18 -> {
                // Ids 18, 19 and 20 run the same code and forward to the calculator view model, so
                // any of them can bind it.
                val action = p0 as CalculatorAction
                (obj as CalculatorViewModel).onAction(action)
                return Unit
            }
            19 -> {
                val action = p0 as CalculatorAction
                (obj as CalculatorViewModel).onAction(action)
                return Unit
            }
            20 -> {
                val action = p0 as CalculatorAction
                (obj as CalculatorViewModel).onAction(action)
                return Unit
            }
            21 -> {
                // Ids 21 to 24 share one body that forwards to the transaction result view model.
                val action = p0 as TransactionResultAction
                (obj as TransactionResultViewModel).onAction(action)
                return Unit
            }
            22 -> {
                val action = p0 as TransactionResultAction
                (obj as TransactionResultViewModel).onAction(action)
                return Unit
            }
            23 -> {
                val action = p0 as TransactionResultAction
                (obj as TransactionResultViewModel).onAction(action)
                return Unit
            }
            24 -> {
                val action = p0 as TransactionResultAction
                (obj as TransactionResultViewModel).onAction(action)
                return Unit
            }
            25 -> {
                // Id 25 forwards catalog actions.
                val action = p0 as CatalogAction
                (obj as CatalogViewModel).onAction(action)
                return Unit
            }
            26 -> {
                // Id 26 forwards device check actions.
                val action = p0 as CheckDeviceAction
                (obj as CheckDeviceViewModel).onAction(action)
                return Unit
            }
            27 -> {
                // Id 27 handles the DorvaTia connection screen: opening the main app turns loading
                // off first, and Retry starts the connection over.
                val action = p0 as DorvaTiaAction
                val vm = obj as DorvaTiaViewModel
                when (action) {
                    DorvaTiaAction.OpenMainApp -> {
                        logEvent(vm.homeAnalytics.tracker, "go_to_sydania_clicked")
                        vm.dorvaTiaManager.setLoading(false)
                        val navigator = vm.navigator
                        (navigator.scope as kotlinx.coroutines.CoroutineScope).launch { navigator.openMainApp() }
                    }
                    DorvaTiaAction.Retry -> {
                        logEvent(vm.homeAnalytics.tracker, "retry_to_connect_clicked")
                        val manager = vm.dorvaTiaManager
                        // Retry resets in order: loading on, the retry counter set to 0, the old
                        // connection job cancelled and the error cleared, all before connectSocket
                        // starts a new attempt.
                        manager.setLoading(true)
                        Logger.log("DorvaTiaManager", 3, "Manual retry requested", null)
                        manager.pendingRetries = 0
                        manager.connectionJob?.cancel()
                        manager.mutableState.update { it.copy(connectionError = null) }
                        manager.connectSocket()
                    }
                }
                return Unit
            }
            28 -> {
                // Id 28 forwards checkout actions to handleAction.
                val event = p0 as CheckoutAction
                (obj as CheckoutViewModel).handleAction(event)
                return Unit
            }
            else -> {
                // Every id not matched above lands here, including out-of-range ones, so a wrong
                // id shows up as a cast failure on the NorvaNix types.
                val event = p0 as NorvaNixAction
                (obj as NorvaNixViewModel).handleAction(event)
                return Unit
            }
        }
    }

    /**
     * by lazy creates the base client once, on first use by id 10, even when several threads ask
     * for it at the same moment, and then reuses it.
     */
    companion object {
        /** The base client whose builder every engine client (id 10) starts from: they share its pools. */
        private val baseClient by lazy { OkHttpClient() }
    }
}
