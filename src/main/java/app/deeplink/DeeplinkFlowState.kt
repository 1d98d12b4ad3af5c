package app.deeplink

import app.model.AbortResult
import app.model.AuthState
import app.platform.ContextProvider
import eu.sydania.lite.common.core.DeepLink
import eu.sydania.lite.common.core.TransactionManager
import kotlinx.coroutines.flow.StateFlow

/**
 * The payment the app is busy with, as the deeplink checks see it: [stateFlow] is Idle while
 * nothing runs. A partner's abort request ([send]) ends a payment still waiting for the card and
 * is answered with the outcome.
 */
class DeeplinkFlowState(
    private val contextProvider: ContextProvider,
    private val transactionManager: TransactionManager,
    private val responseHandler: DeeplinkHandler2,
) {
    val stateFlow: StateFlow<AuthState> get() = contextProvider.authState

    /** A deeplink sale is being routed to its screens: the payment counts as started (no longer Idle). */
    fun markInProgress() = contextProvider.prepareForTransaction()

    fun send(event: DeepLink) {
        val result = when (stateFlow.value) {
            AuthState.Idle -> AbortResult.FAIL_NO_PENDING_TRANSACTION
            AuthState.Processing -> AbortResult.FAIL_ALREADY_PROCESSING
            else -> {
                transactionManager.cancelTransaction()
                contextProvider.reset()
                AbortResult.SUCCESS
            }
        }
        responseHandler.handleAbort(result, event.abortData)
    }
}

/** A last-result request's transaction type as the partner's answer names it. */
fun app.model.LastResultType.toApiValue(): String = name.lowercase()

/** Runs a last-result answer's fallback: the partner app is opened with the answer. */
class ProcessUriTask(
    private val navigator: app.remoteconfig.RemoteConfigManager,
    private val uri: android.net.Uri,
    private val requestData: app.model.DeeplinkLastResultRequestData,
    private val onDone: () -> Unit,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        app.flow.actions.ProcessUriWithResult(navigator, uri, requestData, onDone as app.compose2.ScreenActionHandler)
}

/** The deeplink analytics' tracker, as the deeplink checks name it. */
internal val app.onlinepayment.OnlinePaymentAnalytics.tracker: analytics.AnalyticsTracker get() = analytics
