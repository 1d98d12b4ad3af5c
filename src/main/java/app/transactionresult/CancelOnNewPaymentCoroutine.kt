package app.transactionresult

import app.model.AuthState
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import java.util.concurrent.CancellationException

/**
 * Waits for a new payment request and then cancels the screen auto-close scope.
 */
internal suspend fun TransactionResultViewModel.cancelOnNewPaymentCoroutine() {
    // Suspends until a payment request starts (the reader state turns Started).
    transactionAbortHelper.authState.first(StartedStateContinuation(2, null) as suspend (AuthState) -> Boolean)
    // Cancels every job in this scope, including auto-close.
    autoCloseScope.cancel(CancellationException("New payment request received"))
}
