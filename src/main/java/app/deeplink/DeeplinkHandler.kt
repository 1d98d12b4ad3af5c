/*
 * Turns incoming deeplink URLs into sale, refund, last-result or status requests, and takes the
 * sale and refund requests through checks to the transaction manager. When the context provider
 * reports that the app was opened from outside, the URL is parsed and a successful result waits as
 * the pending action in the UI state. consumePendingAction later hands a sale or cancel to
 * deeplinkResponseHandler to start. Requests that deeplinkResponseHandler emits come back through
 * onDeeplinkResponse, where the idempotency key, business id, minimum amount and extra
 * authentication are checked before a sale or refund starts. Every collector runs in the class's
 * own scope, started in init.
 */
package app.deeplink

import android.net.Uri
import app.R
import analytics.AnalyticsTracker
import analytics.TrxFlow
import app.database.CatalogDatabase as ScreenHost
import app.cache.ActionContext
import app.platform.ContextProvider
import app.commerce.Owner
import app.commerce.Transaction
import app.commerce.TransactionNotFound
import app.commerce.TransactionResult
import app.commerce.TransactionType2
import app.commerce.isDeeplinkRefundValid
import app.config.RemoteConfigManager
import app.datastore.UserRepository
import app.build.AppBuildTypeProvider
import logging.Logger2 as Logger
import app.model.Abort
import app.model.AuthState
import app.model.DeeplinkAbortData
import app.model.DeeplinkCancel
import app.model.DeeplinkCancelData
import app.model.DeeplinkLastResult
import app.model.DeeplinkLastResultRequestData
import app.model.DeeplinkPayment
import app.model.DeeplinkPaymentData
import app.model.ErrorResult
import app.model.TransactionAmountTooLow as ErrorTypeMin
import app.model.ExternalReferenceId
import app.model.IdempotencyKeyAlreadyProcessed
import app.model.LastResultType
import app.model.OriginalTransactionError
import app.model.OriginalTransactionNotFound
import app.model.PaymentAuthData
import app.model.Refund
import app.model.RefundNotAllowed
import app.model.SaleResult
import app.model.Status2
import app.remoteconfig.RemoteConfigManager as AppNavigator
import app.network.RetryException
import app.network.retry
import app.onlinepayment.OnlinePaymentAnalytics
import app.receipt2.TransactionRepository as DorvaTiaManager
import app.platform.SystemAlertWindowPermissionHelper
import app.state.ViewStateEvent
import app.task.TaskHolder
import app.login.events.LoginAction
import app.login.events.LoginActionEvent
import eu.sydania.lite.common.core.AlertPresenter
import eu.sydania.lite.common.core.ApiException
import eu.sydania.lite.common.core.CurrencyFormatter
import eu.sydania.lite.common.core.TransactionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import java.util.UUID
import kotlin.math.abs

/**
 * Two parameters are CurrencyFormatter instances; formatterAndroid is the one this class uses, for
 * the minimum-amount message. loginForActionService is not kept as a property and is only read in
 * init.
 */
class DeeplinkHandler(
    private val deeplinkIntentBuilder: AppBuildTypeProvider,
    internal val transactionManager: TransactionManager,
    internal val userDetailsStore: UserRepository,
    private val contextProvider: ContextProvider,
    internal val analytics: AnalyticsTracker,
    internal val deepLinkAnalytics: OnlinePaymentAnalytics,
    internal val navigator: AppNavigator,
    internal val alertPresenter: AlertPresenter,
    internal val systemAlertWindowPermissionHelper: SystemAlertWindowPermissionHelper,
    private val cardPaymentHelper: DorvaTiaManager,
    internal val currencyFormatter: CurrencyFormatter,
    internal val deeplinkResponseHandler: DeeplinkHandler2,
    loginForActionService: TaskHolder,
    private val remoteConfigHelper: RemoteConfigManager,
    private val formatterAndroid: CurrencyFormatter,
    private val sydaniaDb: ScreenHost,
) {

    /**
     * Because of the SupervisorJob, a collector that fails does not cancel the other collectors
     * started in init, but the failed collector itself stays stopped.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * clearDeeplinkState cancels this job and sets it back to null; nothing else in this class
     * assigns it.
     */
    var pendingJob: Job? = null

    /**
     * Holds the parsed request (pendingAction) until consumePendingAction or reset clears it,
     * along with the needLogin flag that onLoginFlow lowers.
     */
    private val _uiState = MutableStateFlow(CheckoutState())
    val uiState: StateFlow<CheckoutState> = _uiState.asStateFlow()

    /** The request being handled by handleDeeplink, and whether the network check shows. */
    val mutableUiState = MutableStateFlow(DeeplinkState())

    /** The payment in progress, which a partner's abort request ends (see DeeplinkFlowState). */
    val flowState = DeeplinkFlowState(contextProvider, transactionManager, deeplinkResponseHandler)

    /**
     * The login event stream is collected twice, once mapped to an auth state and once filtered
     * for deeplink payments. Both collectors share the same scope, so neither is guaranteed to see
     * an event before the other.
     */
    init {
        loginForActionService.events
            .onEach { onLoginFlow(it) }
            .launchIn(scope)

        // The merchant logged in for the deeplink payment (the password in place of the admin code): the request goes on.
        loginForActionService.events
            .filter { it.action == LoginAction.DeeplinkPayment }
            .onEach { BackgroundCheckRunner(this).run(it) }
            .launchIn(scope)

        // Each OpenedFromExternal value resets any earlier request before the new URL is parsed.
        contextProvider.stateFlow
            .onEach { onContextFlow(it) }
            .launchIn(scope)

        // deeplinkResponseHandler's events feed back into this class as sale or cancel requests
        // that are ready to run.
        deeplinkResponseHandler.events
            .onEach { onDeeplinkResponse(it) }
            .launchIn(scope)
    }

    // Original transaction ids may carry a source prefix such as "p|<id>" or "y|<id>".
    private fun splitSourceAndValue(input: String): Pair<String, String> {
        // An id without a bar keeps its whole text and gets the literal source "yazara". For
        // example, "abc" gives ("yazara", "abc") and "p|123" gives (Owner.Pax.value, "123").
        if (!input.contains("|")) {
            return Pair("yazara", input)
        }
        // With limit 2, only the first bar splits, so "x|1|2" gives (Owner.Other.value, "1|2").
        // "p|" gives an empty value, which processOriginalTransaction rejects.
        val parts = input.split("|", limit = 2)
        val source = parts.getOrNull(0) ?: ""
        val value = parts.getOrNull(1) ?: ""

        val owner = when (source) {
            "p" -> Owner.Pax.value
            "y" -> Owner.Yazara.value
            else -> Owner.Other.value
        }
        return Pair(owner, value)
    }

    /**
     * retry runs the fetch and calls the first lambda after each failed attempt, which tracks the
     * attempt number and error under the request's session id. On success, the attempt count that
     * retry returns is tracked once.
     */
    suspend fun fetchOriginalTransaction(transactionId: String, sessionId: String, source: String): TransactionResult {
        try {
            val (result, attempts) = retry(
                { attempt: Int, error: Throwable ->
                    analytics.track(
                        "fetch_original_transaction",
                        "is_success" to "false",
                        "attempt" to attempt.toString(),
                        "error" to error.toString(),
                        "internal_session_id" to sessionId
                    )
                },
                { transactionManager.fetchTransaction(transactionId, source) }
            )
            analytics.track(
                "fetch_original_transaction",
                "is_success" to "true",
                "attempt" to attempts.toString(),
                "retry_attempt_count" to attempts.toString(),
                "error" to "NA",
                "trx_flow" to "app-to-app",
                "trx_flow_type" to "app-to-app",
                "internal_session_id" to sessionId
            )
            return result
        } catch (e: RetryException) {
            // Only a RetryException, raised when retry gives up, is turned into an ApiException
            // carrying its error. Other exceptions propagate unchanged to the caller, which
            // catches Exception.
            throw ApiException(e.error)
        }
    }

    /**
     * Any value that is neither a sale nor a cancel clears the deeplink state instead, cancelling
     * pendingJob and dropping pendingAction.
     */
    private suspend fun onDeeplinkResponse(action: Any) {
        when (action) {
            is SaleResult -> processSale(action)
            is DeeplinkCancel -> processRefund(action)
            else -> clearDeeplinkState()
        }
    }

    internal suspend fun processRefund(action: DeeplinkCancel) {
        // A missing key becomes empty and skips the database lookup, so a refund without a key is
        // never treated as a duplicate.
        val idempotencyKey = action.data.idempotencyKey ?: ""
        // The lookup runs on the IO dispatcher so the collecting coroutine does not block on the
        // database.
        val isAlreadyProcessed = if (idempotencyKey.isEmpty()) false else withContext(Dispatchers.IO) { (sydaniaDb.isIdempotencyKeyProcessed(idempotencyKey)) }
        if (isAlreadyProcessed) {
            Logger.log("idempotencyKey", 3, "refund idempotencyKey already processed: $idempotencyKey", null)
            deepLinkAnalytics.logIdempotencyKeyAlreadyProcessed(TransactionType2.Refund)
            // A duplicate gets an error result through finishCancel, and nothing after this point
            // runs for it.
            deeplinkResponseHandler.finishCancel(action.data, ErrorResult(IdempotencyKeyAlreadyProcessed))
            return
        }
        when (action.data.extraAuthentication) {
            // With extraAuthentication only authentication starts here. The refund itself is not run by this
            // branch.
            true -> startAuthentication()
            // Goes to Main before fetching the original transaction and starting the refund.
            false -> withContext(Dispatchers.Main) { runRefundOnMain(action.data) }
        }
    }

    /**
     * The checks run in order and the first one that matches wins: duplicate key, business id
     * mismatch, amount below the minimum, extra authentication, and otherwise the sale starts.
     */
    suspend fun processSale(action: SaleResult) {
        val idempotencyKey = action.payment.paymentData.idempotencyKey ?: ""
        val isAlreadyProcessed = if (idempotencyKey.isEmpty()) false else withContext(Dispatchers.IO) { (sydaniaDb.isIdempotencyKeyProcessed(idempotencyKey)) }
        when {
            isAlreadyProcessed -> {
                Logger.log("idempotencyKey", 3, "sale idempotencyKey already processed: $idempotencyKey", null)
                deepLinkAnalytics.logIdempotencyKeyAlreadyProcessed(TransactionType2.Charge)
                deeplinkResponseHandler.finishSale(action.payment, ErrorResult(IdempotencyKeyAlreadyProcessed))
            }

            else -> {
                val merchantId = action.payment.paymentData.businessId

                when {
                    // Only a businessId that is present is compared; a request without one passes
                    // this check. On mismatch, no finishSale result is sent and the app goes back
                    // to its start screen.
                    merchantId != null && (merchantId != userDetailsStore.getUserDetails().businessId) -> {
                        deepLinkAnalytics.analytics.track("deep_link_business_id_mismatch")
                        (navigator.scope as CoroutineScope).launch { navigator.clearBackStack() }
                        navigator.navigateToStart()
                    }

                    // The magnitude of the amount is compared, and exactly 1 is let through
                    // regardless of the minimum. For example, with a minimum of 100, 50 is
                    // rejected with ErrorTypeMin and 1 passes.
                    abs(
                        action.payment.amountCents
                    ) < remoteConfigHelper.getConfigBlocking().minimumSaleAmount && action.payment.amountCents != 1L -> {
                        // The configured minimum is read again and formatted as currency for the
                        // error sent back to the caller.
                        val minAmount = formatterAndroid.format(remoteConfigHelper.getConfigBlocking().minimumSaleAmount).toString()
                        deeplinkResponseHandler.finishSale(action.payment, ErrorResult(ErrorTypeMin(minAmount)))
                    }

                    // The sale does not start here; only the authentication view state is raised.
                    action.payment.paymentData.extraAuthentication -> {
                        startAuthentication()
                    }

                    else -> withContext(Dispatchers.Main) { runSaleOnMain(action.payment) }
                }
            }
        }
    }

    /**
     * The auth state is set to Authenticating before the view state is pushed. The view state
     * carries the stored admin code and the app-to-app flow type, but no sale or refund data.
     */
    fun startAuthentication() {
        contextProvider.authState.update { AuthState.Authenticating }
        val authData = PaymentAuthData(
            adminCode = userDetailsStore.getAdminCode2(),
            flowType = TrxFlow.AppToApp
        )
        transactionManager.viewState.update { ViewStateEvent(authData) }
    }

    /**
     * The steps are: split off the source prefix, reject an empty id, fetch with retries, check
     * that a refund is allowed, then start it. Any exception on the way, including the
     * ApiException from a fetch that gave up, is logged and answered with
     * OriginalTransactionError.
     */
    internal suspend fun processOriginalTransaction(action: DeeplinkCancelData) {
        try {
            val (source, originalTransactionId) = splitSourceAndValue(action.originalTransactionId)
            // For example, "y|" leaves an empty id; this early return does not call setLoading.
            if (originalTransactionId.isEmpty()) {
                deeplinkResponseHandler.finishCancel(action, ErrorResult(OriginalTransactionError))
                return
            }
            // The session id used for fetch analytics is derived from the request id, which
            // parseDeeplink generates per request.
            val sessionId = action.internalSessionId
            when (val result = fetchOriginalTransaction(originalTransactionId, sessionId, source)) {
                is Transaction -> {
                    if (result.isDeeplinkRefundValid()) {
                        // Called before startRefund, so the transaction context is prepared before
                        // the refund is handed over.
                        contextProvider.prepareForTransaction()
                        // transactionTime is read as a UTC wall-clock time and converted to epoch
                        // milliseconds. The external reference id is left empty and the amount is
                        // taken from the fetched transaction.
                        val refund = Refund(
                            result.id,
                            action,
                            result.transactionTime.toInstant(TimeZone.UTC).toEpochMilliseconds(),
                            result.tempUniqueId,
                            ExternalReferenceId(""),
                            result.amount,
                            0L,
                            result.acquirerTransactionId
                        )
                        transactionManager.startRefund(refund)
                    } else {
                        deeplinkResponseHandler.finishCancel(action, ErrorResult(RefundNotAllowed))
                    }
                }

                is TransactionNotFound -> {
                    deeplinkResponseHandler.finishCancel(action, ErrorResult(OriginalTransactionNotFound))
                }
            }
            // Reached after a refund starts and also after the not-allowed and not-found answers,
            // so loading is turned off in each of those cases.
            alertPresenter.setLoading(false, true)
        } catch (e: Exception) {
            Logger.error("Error fetching original transaction deeplink", e)
            alertPresenter.setLoading(false, true)
            deeplinkResponseHandler.finishCancel(action, ErrorResult(OriginalTransactionError))
        }
    }

    /**
     * Only the pending action is cleared here; needLogin and the context provider's state are
     * kept, unlike reset.
     */
    fun clearDeeplinkState() {
        pendingJob?.cancel()
        pendingJob = null
        _uiState.update { it.copy(pendingAction = null) }
    }

    /**
     * Returns false when nothing is pending. Otherwise the action is captured first and reset
     * clears the state, so the same action cannot be consumed twice. Sales and cancels are started
     * and return true. Last-result and status requests are cleared without anything starting, and
     * return false.
     */
    fun consumePendingAction(): Boolean {
        val pending = uiState.value.pendingAction ?: return false

        // pending is already held in a local, so wiping the UI state here does not lose it.
        reset()

        when (pending) {
            is SaleResult -> {
                deeplinkResponseHandler.performStartSale(pending.payment)
            }

            is DeeplinkCancel -> {
                deeplinkResponseHandler.performStartCancel(pending.data)
            }

            is DeeplinkLastResult -> {
                return false
            }

            is Abort -> {
                return false
            }
        }

        return true
    }

    /**
     * The URL host selects the request type. Every query parameter is copied into the payload with
     * a "dl_" prefix, and that payload is returned with both successes and errors. Each branch
     * checks its parameters in a fixed order and returns a DeeplinkError naming the first invalid
     * one.
     */
    fun parseDeeplink(url: String): DeeplinkResult {
        val builder = deeplinkIntentBuilder

        if (url.isEmpty()) {
            return DeeplinkUnsupported()
        }

        val parsedUri = Uri.parse(url)
        val host = parsedUri.host
        // For example, amount=500 adds ("dl_amount", "500") and a parameter with no value adds an
        // empty string. Then the action and host entries and the first 100 characters of the URL
        // are appended.
        val payload = parsedUri.queryParameterNames
            .map { key -> "dl_$key" to (parsedUri.getQueryParameter(key) ?: "") }
            .toMutableList()
            .withDl("action", host ?: "")
            .withDl("link", url.take(100))
            .withDl("host", host ?: "")

        val ctx = builder.stringProvider

        return when (host) {
            Status2.PAYMENT.host -> {
                // A missing or non-numeric amount becomes 0, which fails the zero check below. A
                // non-numeric tip also becomes 0 and so passes.
                val amount = parsedUri.getQueryParameter("amount")?.toLongOrNull() ?: 0L
                val tipAmount = parsedUri.getQueryParameter("tipAmount")?.toLongOrNull() ?: 0L
                val sourcePackageName = parsedUri.getQueryParameter("clientPackageName")
                val callback = parsedUri.getQueryParameter("callback") ?: ""
                val clientTransactionId =
                    parsedUri.getQueryParameter("clientTransactionId")
                val idempotencyKey = parsedUri.getQueryParameter("idempotencyKey")
                // Only "true", in any letter case, gives true; a missing flag gives false.
                val debug = parsedUri.getQueryParameter("debug").toBoolean()
                val isTipDisabled = parsedUri.getQueryParameter("disableTip").toBoolean()
                val businessId = parsedUri.getQueryParameter("businessId")
                val showResult = parsedUri.getQueryParameter("showResult").toBoolean()
                val metadata = parsedUri.getQueryParameter("metadata")
                val sendBroadcast = parsedUri.getQueryParameter("sendBroadcast").toBoolean()
                val extraAuthentication =
                    parsedUri.getQueryParameter("extraAuthentication").toBoolean()

                // The package name is checked first, then the callback, then the amount, then the
                // tip, so an error always names the first of these that fails.
                if (sourcePackageName.isNullOrEmpty()) {
                    return DeeplinkError(
                        ctx.invalidParameter("clientPackageName"),
                        payload
                    )
                }

                if (!AppBuildTypeProvider.isValidCallback(callback)) {
                    return DeeplinkError(
                        ctx.invalidParameter("callback"),
                        payload
                    )
                }

                // Zero and negative amounts get different messages: zero is reported as invalid,
                // negative as not positive.
                if (amount == 0L) {
                    return DeeplinkError(
                        ctx.invalidParameter("amount"),
                        payload
                    )
                }

                if (amount < 0) {
                    return DeeplinkError(
                        ctx.context.getString(R.string.must_be_positive, "amount"),
                        payload
                    )
                }

                // The tip must lie between 0 and the full amount; a tip equal to the amount is
                // allowed.
                if (tipAmount < 0 || tipAmount > amount) {
                    return DeeplinkError(
                        ctx.invalidParameter("tipAmount"),
                        payload
                    )
                }

                val chargeData = DeeplinkPaymentData(
                    clientPackageName = sourcePackageName,
                    callback = callback,
                    clientTransactionId = clientTransactionId,
                    idempotencyKey = idempotencyKey,
                    debug = debug,
                    disableTip = isTipDisabled,
                    businessId = businessId,
                    showResult = showResult,
                    sendBroadcast = sendBroadcast,
                    partnerData = metadata,
                    extraAuthentication = extraAuthentication
                )

                // A fresh UUID identifies this request as its internal session id and is also
                // added to the payload below.
                val saleId = UUID.randomUUID().toString()

                // The amount in the link includes the tip, and the sale keeps them apart. For
                // example, amount=1000 and tipAmount=200 give tipCents 200 and amountCents 800.
                val action = SaleResult(
                    DeeplinkPayment(
                        paymentData = chargeData,
                        internalSessionId = saleId,
                        selectedTags = mutableListOf(),
                        tipCents = tipAmount,
                        amountCents = amount - tipAmount
                    )
                )

                payload.add("internal_session_id" to saleId)

                DeeplinkSuccess(action, payload)
            }

            // The refund takes no amount. originalTransactionId is kept with any "p|" or "y|"
            // prefix, which processOriginalTransaction splits off later.
            Status2.REFUND.host -> {
                val sourcePackageName = parsedUri.getQueryParameter("clientPackageName")
                val callback = parsedUri.getQueryParameter("callback") ?: ""
                val originalTransactionId = parsedUri.getQueryParameter("originalTransactionId")

                val clientTransactionId =
                    parsedUri.getQueryParameter("clientTransactionId")
                val idempotencyKey = parsedUri.getQueryParameter("idempotencyKey")
                val debug = parsedUri.getQueryParameter("debug").toBoolean()
                val showResult = parsedUri.getQueryParameter("showResult").toBoolean()
                val sendBroadcast = parsedUri.getQueryParameter("sendBroadcast").toBoolean()
                val extraAuthentication =
                    parsedUri.getQueryParameter("extraAuthentication").toBoolean()

                if (sourcePackageName.isNullOrEmpty()) {
                    return DeeplinkError(
                        ctx.invalidParameter("clientPackageName"),
                        payload
                    )
                }

                if (!AppBuildTypeProvider.isValidCallback(callback)) {
                    return DeeplinkError(
                        ctx.invalidParameter("callback"),
                        payload
                    )
                }

                if (originalTransactionId.isNullOrEmpty()) {
                    return DeeplinkError(
                        ctx.invalidParameter("originalTransactionId"),
                        payload
                    )
                }

                val refundId = UUID.randomUUID().toString()

                val refundData = DeeplinkCancelData(
                    clientPackageName = sourcePackageName,
                    callback = callback,
                    originalTransactionId = originalTransactionId,
                    clientTransactionId = clientTransactionId,
                    idempotencyKey = idempotencyKey,
                    sendBroadcast = sendBroadcast,
                    internalSessionId = refundId,
                    debug = debug,
                    trxFlow = TrxFlow.AppToApp,
                    extraAuthentication = extraAuthentication,
                    showResult = showResult
                )

                payload.add("internal_session_id" to refundId)
                val action = DeeplinkCancel(refundData)

                DeeplinkSuccess(action, payload)
            }

            Status2.LAST_RESULT.host -> {
                val callback = parsedUri.getQueryParameter("callback") ?: ""
                val debug = parsedUri.getQueryParameter("debug").toBoolean()
                val sourcePackageName = parsedUri.getQueryParameter("clientPackageName")

                // A missing type means All, while an unknown value maps to null and is rejected
                // further down.
                val lastTypeRes = when (parsedUri.getQueryParameter("type")) {
                    "sale" -> LastResultType.Sale
                    "refund" -> LastResultType.Refund
                    "all", null -> LastResultType.All
                    else -> null
                }

                if (sourcePackageName.isNullOrEmpty()) {
                    return DeeplinkError(
                        ctx.invalidParameter("clientPackageName"),
                        payload
                    )
                }

                if (!AppBuildTypeProvider.isValidCallback(callback)) {
                    return DeeplinkError(
                        ctx.invalidParameter("callback"),
                        payload
                    )
                }

                // Unlike the other checks, this error's message is the bare parameter name and not
                // a string from ctx.
                if (lastTypeRes == null) {
                    return DeeplinkError(
                        "type",
                        payload
                    )
                }

                val sessionId = UUID.randomUUID().toString()

                val lastResultAction = DeeplinkLastResult(
                    DeeplinkLastResultRequestData(
                        clientPackageName = sourcePackageName,
                        callback = callback,
                        lastResultType = lastTypeRes,
                        debug = debug,
                        internalSessionId = sessionId
                    )
                )

                payload.add("internal_session_id" to sessionId)

                DeeplinkSuccess(lastResultAction, payload)
            }

            // A status request becomes an Abort action carrying only the package, callback and
            // debug flag; no session id is added to its payload.
            Status2.STATUS.host -> {
                val sourcePackageName = parsedUri.getQueryParameter("clientPackageName")
                val callback = parsedUri.getQueryParameter("callback") ?: ""
                val debug = parsedUri.getQueryParameter("debug").toBoolean()

                if (sourcePackageName.isNullOrEmpty()) {
                    return DeeplinkError(
                        ctx.invalidParameter("clientPackageName"),
                        payload
                    )
                }

                if (!AppBuildTypeProvider.isValidCallback(callback)) {
                    return DeeplinkError(
                        ctx.invalidParameter("callback"),
                        payload
                    )
                }

                DeeplinkSuccess(
                    Abort(DeeplinkAbortData(sourcePackageName, callback, debug)),
                    payload
                )
            }

            else -> return DeeplinkError(
                ctx.invalidParameter("action"),
                payload
            )
        }
    }

    /**
     * Called inside withContext(Dispatchers.Main) from processSale.
     */
    private fun runSaleOnMain(payment: DeeplinkPayment) {
        transactionManager.startSale(payment)
    }

    /**
     * Called on Main from processRefund, so the fetch inside runs from a Main coroutine.
     */
    private suspend fun runRefundOnMain(action: DeeplinkCancelData) {
        processOriginalTransaction(action)
    }

    /**
     * reset runs before parsing, so an earlier pending action is dropped even when the new URL
     * fails to parse.
     */
    private fun onContextFlow(value: ActionContext) = when (value) {
        is ActionContext.OpenedFromExternal -> {
            reset()
            val result = parseDeeplink(value.deeplinkUrl)
            onDeeplinkData(result)
        }

        is ActionContext.None -> {}
    }

    /**
     * The deeplink state is cleared first, then the whole checkout state is replaced with
     * defaults, and then the context provider's deeplink state is reset.
     */
    fun reset() {
        clearDeeplinkState()
        _uiState.update { CheckoutState() }
        contextProvider.resetDeeplinkState()
    }

    /**
     * Authenticated lowers needLogin only when it is set, and NotAuthenticated resets every
     * deeplink state. Every other state leaves things as they are.
     */
    private fun onLoginFlow(value: AuthState) = when (value) {
        AuthState.Authenticated -> when (uiState.value.needLogin) {
            true -> _uiState.update { it.copy(needLogin = false) }
            false -> {}
        }

        AuthState.NotAuthenticated -> reset()
        AuthState.Authenticating -> {}
        else -> {}
    }

    /** A login for an action counts as authenticated, a logout as not (as TaskHolder's login state tells). */
    private fun onLoginFlow(event: LoginActionEvent) =
        onLoginFlow(if (event.action == LoginAction.Logout) AuthState.NotAuthenticated else AuthState.Authenticated)

    /**
     * A DeeplinkError is not stored, so after the reset in onContextFlow the pending action stays
     * null.
     */
    private fun onDeeplinkData(result: DeeplinkResult) {
        if (result is DeeplinkSuccess) {
            _uiState.update { it.copy(pendingAction = result.action) }
        }
    }

    /**
     * Returns the same list, so several entries can be chained onto the payload.
     */
    private fun MutableList<Pair<String, String>>.withDl(key: String, value: String) =
        apply { add("dl_$key" to value) }

    /**
     * Java's parseBoolean gives true only for "true" ignoring case, and a null receiver passes
     * null, which gives false.
     */
    private fun Any?.toBoolean(): Boolean = java.lang.Boolean.parseBoolean(this?.toString())

}
