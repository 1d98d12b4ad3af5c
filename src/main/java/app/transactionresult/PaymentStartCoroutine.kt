package app.transactionresult

import androidx.lifecycle.viewModelScope
import app.model.External
import app.display.toDisplayString
import kotlinx.coroutines.launch

internal suspend fun TransactionResultViewModel.paymentStartCoroutine() {
    // The receipt QR (and its NFC share) loads on every result screen, beside the steps below;
    // the review QR loads from the QR button.
    viewModelScope.launch { loadReceiptQr() }

    (transactionWrapper as? External)?.transaction?.referenceId?.toDisplayString(false)
        ?.let { unresolvedTransactionManager.logUnresolvedTransaction(it) }

    // While the recovery prompt is shown, neither recovery finishing nor auto-close runs.
    if (showRecoveryPrompt()) {
        return
    }

    finishPayOnlineRecovery()

    // Kept in activeJob so backgrounding can cancel it; finishScreenAutoClose runs only when the
    // job ends with a cause, including cancellation.
    activeJob = autoCloseScope.launch {
        runScreenAutoClose()
    }

    // complete screen-auto-close
    activeJob?.invokeOnCompletion { it?.let(::finishScreenAutoClose) }
}
