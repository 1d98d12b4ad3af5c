package app.compose.lambdas

import app.commerce.ErrorResult
import app.commerce.Payment
import app.model.Refund
import app.commerce.SuccessResult
import app.commerce.TransactionChannel
import app.commerce.TransactionType2
import app.flow.ErrorHandlerAction
import app.flow.ErrorHandlerContext
import app.model.Internal
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock

internal class OnlineRefundAction(
    private val state: Payment,
    private val viewModel: TransactionViewModel,
) : suspend () -> Unit {

    /**
     * Used as the retry action of the online refund error handler, so it may run more than once
     * for the same payment.
     */
    override suspend operator fun invoke() {
        val current = state
        // Cents are converted to major units, e.g. 1250 becomes 12.5.
        val amount = current.amountCents / 100.0
        // NonCancellable makes a started refund call finish and its result get handled even if the
        // calling scope is cancelled.
        val result = withContext(NonCancellable) {
            viewModel.transactionsRepository.refund(
                current.id,
                amount,
                current.id
            )
        }
        // Cleared before branching, so both success and error end the refunding state.
        viewModel.refundingFlag.update { false }

        when (result) {
            is SuccessResult -> {
                viewModel.transactionsRepository.markUnconfirmed(viewModel.transaction.transactionId)
                viewModel.transactionsRepository.reset()

                // The receipt record combines the original transaction's fields with the ids the
                // refund returned; the time is the current instant in ISO-8601.
                val txn = Refund(
                    amount = viewModel.transaction.amount,
                    acquirerTransactionId = result.refundTransactionId,
                    transactionId = viewModel.transaction.acquirerTransactionId,
                    processorTransactionId = viewModel.transaction.acquirerTransactionId,
                    deposit = viewModel.transaction.deposit,
                    processor = viewModel.transaction.processor,
                    transactionType = TransactionType2.Refund,
                    authCode = result.originalTransactionId,
                    transactionTime = Clock.System.now().toString(),
                    refunds = listOf(),
                    batchId = null,
                    cardNumber = viewModel.transaction.cardNumber,
                    authorizationCode = viewModel.transaction.authorizationCode,
                    externalTransactionId = viewModel.transaction.externalTransactionId,
                    externalReferenceId = viewModel.transaction.externalId,
                    emvData = result.refundTransactionId,
                    isSurcharge = false,
                    retries = false,
                    transactionChannel = TransactionChannel.Online,
                )
                viewModel.sydaniaNavigator.navigateToReceipt(Internal(txn, null), true)
            }

            is ErrorResult -> {
                viewModel.errorPresenter.showError(
                    ErrorHandlerContext.General,
                    ErrorHandlerAction.OnlineRefundFailed,
                )
            }
        }
    }
}
