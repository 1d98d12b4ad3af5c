package app.transactionresult

import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import java.util.concurrent.CancellationException

/**
 * Waits for a new payment request and then cancels the screen auto-close scope.
 */
private suspend fun TransactionResultViewModel.cancelOnNewPaymentCoroutine() {
    // Returns at once if the state is already non-null.
    transactionAbortHelper.stateFlow.first { it != null }
    // Cancels every job in this scope, including auto-close.
    autoCloseScope.cancel(CancellationException("New payment request received"))
}
