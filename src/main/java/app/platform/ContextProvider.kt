package app.platform

import app.model.AuthState
import kotlinx.coroutines.flow.MutableStateFlow

/** Holds the progress of the payment or deeplink sign-in that the app is waiting on. */
class ContextProvider {
    val authState = MutableStateFlow(AuthState.Idle)

    /** A payment or refund could not start: nothing is in progress any more. */
    fun reset() {
        authState.value = AuthState.Idle
    }

    fun notifyFailure() = reset()
}
