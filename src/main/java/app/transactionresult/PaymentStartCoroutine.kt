/*
 * Runs when the transaction result screen starts: it loads a receipt or review QR for a successful
 * payment, logs an external transaction's reference as unresolved, and then either stops at the
 * recovery prompt or finishes recovery and launches auto-close.
 */
package app.transactionresult

import app.auth2.PricingMode
import app.model.External
import app.support.asPayment
import app.display.toDisplayString
import kotlinx.coroutines.launch

internal suspend fun TransactionResultViewModel.paymentStartCoroutine() {
    val hasOriginalTransaction = transactionWrapper.asPayment?.transaction?.asSuccessful() != null

    // QR loading needs a successful payment transaction and is skipped when skipQrLoading is true.
    if (hasOriginalTransaction && transactionWrapper.asPayment?.skipQrLoading != true) {
        when (screenType) {
            PricingMode.TapToReceipt -> {
                loadReceiptQr()
            }

            PricingMode.QrReview, PricingMode.TapToReview -> {
                loadReviewQr()
            }

            else -> Unit
        }
    }

    (transactionWrapper as? External)?.transaction?.referenceId?.toDisplayString(false)
        ?.let { unresolvedTransactionManager.logUnresolvedTransaction(it) }

    // Returning here leaves activeJob unset, so auto-close never starts for this screen.
    if (showRecoveryPrompt()) {
        return
    }

    finishPayOnlineRecovery()

    // The job is stored so a completion handler can be attached to it right after launch.
    activeJob = autoCloseScope.launch {
        runScreenAutoClose()
    }

    // complete screen-auto-close
    activeJob?.invokeOnCompletion { it?.let(::finishScreenAutoClose) }
}
