/*
 * Waits out an auto-close delay on the transaction result screen, then closes it, logging
 * analytics when the wait starts and when it ends. Nothing happens while a split is active. An
 * enabled screen-level auto-close setting takes priority and closes through the view model's
 * dismissScreen. Otherwise, a successful transaction with the sale setting turned on waits a fixed
 * time, resets the customer display and runs CacheClearingAction on the main dispatcher.
 */
package app.transactionresult

import analytics.logEvent
import app.compose.FirstSingletonState
import app.support.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope

class AutoCloseTransactionJob(private val viewModel: TransactionResultViewModel) {
    suspend fun autoClose() {
        if (viewModel.state.splitActive) return
        if (viewModel.state.screenAutoClose is EnabledState) {
            val localScreenAutoClose = viewModel.state.screenAutoClose as? EnabledState
            // A null durationMillis falls back to zero, so delay returns at once and the screen
            // closes without waiting.
            val durationUntilAutoClose = localScreenAutoClose?.durationMillis?.milliseconds ?: 0.seconds
            viewModel.homeAnalytics.logTransactionResultAutoCloseStarted(durationUntilAutoClose)
            delay(durationUntilAutoClose)
            viewModel.homeAnalytics.tracker.logEvent("transaction_result_auto_closed")
            viewModel.dismissScreen()
        } else if (AppUtils.isSuccessfulTransaction(viewModel.transactionWrapper) &&
            viewModel.userDetailsStore.userDetails.saleSettings.autoCloseTransactionResult) {
            // Fixed wait for the sale-setting path, for example 8 seconds from the moment the
            // start event is logged.
            val durationUntilAutoClose = 8.seconds
            viewModel.homeAnalytics.logTransactionResultAutoCloseStarted(durationUntilAutoClose)
            delay(durationUntilAutoClose)
            viewModel.homeAnalytics.tracker.logEvent("transaction_result_auto_closed")
            viewModel.customerDisplayManager.displayState.value = FirstSingletonState.INSTANCE
            withContext(Dispatchers.Main, CacheClearingAction(viewModel, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
