package app.platform

import app.cache.ActionContext
import app.model.AuthState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the progress of the payment or deeplink sign-in that the app is waiting on. The container
 * sets its collaborators: source the navigator, store the device feedback, dispatcher the WTA
 * outgoing message dispatcher, repository the deeplink response handler; coordinator is the state
 * and guard its read-only view.
 */
class ContextProvider {
    var source: Any? = null
    var store: Any? = null
    var dispatcher: Any? = null
    var repository: Any? = null
    var coordinator: MutableStateFlow<AuthState> = MutableStateFlow(AuthState.Idle)
    var guard: StateFlow<AuthState> = coordinator
    val authState: MutableStateFlow<AuthState> get() = coordinator

    /** The link the app was opened from, until the deeplink handler has taken it up. */
    val stateFlow = MutableStateFlow<ActionContext>(ActionContext.None)

    fun resetDeeplinkState() {
        stateFlow.value = ActionContext.None
    }

    /** A payment or refund ended or could not start: nothing is in progress any more. */
    fun reset() {
        authState.value = AuthState.Idle
    }

    fun notifyFailure() = reset()

    /** The card reader's wait ended (timeout, canceled PIN entry). */
    fun stop() = reset()

    /** A new sale starts on the device: a payment still marked in progress is dropped. */
    fun abortPendingTransaction() = reset()

    /** A deeplink refund was checked and is about to start. */
    fun prepareForTransaction() {
        authState.value = AuthState.Started
    }

    /** A dashboard payment is being prepared (its original transaction fetched): work is in progress. */
    fun showLoading() {
        authState.value = AuthState.Processing
    }

    fun hideLoading() = reset()

    /** A sign-in started: what an earlier payment left in progress is dropped. */
    fun cleanResources() = reset()

    /** The dashboard's pending payment was given up. */
    fun cancelPending() = reset()
}
