/*
 * Chooses the transaction to report, which is the given one on success or the view model's
 * refreshed copy on failure, and wraps it as a success or failure result. Recovery can be offered
 * only for a FailedTransaction2, and the recovery policy decides whether it is. The result, the
 * deposit request and an External wrapper carrying the sale's session id then go to processSale.
 */
package app.talmetix

import app.model.DeeplinkPayment as DepositRequest
import app.model.External
import app.model.FailedTransaction
import app.model.FailedTransaction2
import app.model.SaleDeeplink
import app.model.SaleRequest
import app.model.SuccessTransaction
import app.model.SuccessfulTransaction
import app.model.Transaction

// Shows the result of a simulated transaction; a failed one is refreshed first.
internal suspend fun showResultCoroutine(
    isSuccessful: Boolean,
    viewModel: TransactionViewModel,
    initialTransaction: Transaction,
    depositRequest: DepositRequest,
    saleRequest: SaleRequest,
) {
    val transaction: Transaction = if (isSuccessful) {
        initialTransaction
    } else {
        viewModel.refreshFailedTransaction(initialTransaction)
    }

    // After a refresh the transaction must still be a FailedTransaction2, otherwise the cast
    // throws.
    val result = if (isSuccessful) {
        SuccessTransaction(transaction as SuccessfulTransaction)
    } else {
        FailedTransaction(transaction as FailedTransaction2)
    }
    val isRecoveryShouldBeOffered: Boolean =
        if (transaction is FailedTransaction2) {
            viewModel.onlinePaymentRecoveryPolicy.shouldOfferRecovery(transaction)
        } else {
            false
        }

    // Both conditions must hold; forced result screens on a successful transaction still give
    // false, so the broadcast is not skipped.
    val showTipScreen: Boolean =
        viewModel.onlinePaymentRecoveryPolicy.userDetailsStore.getUserDetails().tipSettings.forceShowResultScreen &&
            isRecoveryShouldBeOffered

    viewModel.transactionResultHandler.processSale(
        deeplinkPayment = depositRequest,
        transaction = result,
        external = External(
            transaction = transaction,
            deeplinkRequestData = SaleDeeplink(depositRequest),
            internalSessionId = saleRequest.saleData.internalSessionId,
            saleData = if (!isSuccessful) {
                // Only a failed result carries the deposit request as sale data, and a success
                // sends null.
                depositRequest
            } else {
                null
            },
            isRecoveryShouldBeOffered = isRecoveryShouldBeOffered,
        ),
        skipBroadcast = showTipScreen,
    )
}
