/*
 * Handles the app going to the background on the result screen. A running auto-close job is
 * cancelled if auto-close is enabled. App-to-app flows also navigate back through the deep link.
 */
package app.transactionresult

import logging.Logger2
import analytics.TrxFlow
import app.support.asPayment
import java.util.concurrent.CancellationException

internal fun TransactionResultViewModel.autoCloseOnBackgroundCoroutine() {
    Logger2.log(null, 3, "handleAutoCloseOnBackground", null)
    // Only an unfinished job is cancelled, and only when the state enables auto-close; otherwise
    // the job keeps running.
    if (currentState.screenAutoClose is EnabledState && activeJob?.isCompleted == false) {
        activeJob?.cancel(CancellationException("App was sent to the background"))
    }

    when (currentState.transactionWrapper.asPayment?.transaction?.trxFlow) {
        TrxFlow.AppToApp -> handleDeepLinkNavigation()
        TrxFlow.WebToApp,
        TrxFlow.Direct,
        null,
        -> Unit
    }
}
