/*
 * Runs an online refund for a payment and applies the result to a TransactionViewModel. refund()
 * in the view model builds it from the current payment and launches it through the error handler.
 * invoke() calls OnlineRefundCoroutine, clears the view model's refundingFlag, and then takes one
 * of two paths. On success it records a new refund transaction and passes it to the navigator; on
 * error it shows the result's message.
 */
package app.compose.lambdas

import app.commerce.ErrorResult
import app.commerce.Payment
import app.commerce.RefundOrVoid
import app.commerce.SuccessResult
import app.commerce.TransactionChannel
import app.commerce.TransactionType2
import app.flow.ClientInfo
import app.flow.ConnectionOptions
import app.receipt2.OnlineRefundCoroutine
import app.receipt2.TransactionRepository
import app.model.Internal
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock

internal class OnlineRefundAction(
    private val state: Payment,
    private val viewModel: TransactionViewModel,
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        val current = state
        // Converts minor units to a decimal amount; for example, 1250 becomes 12.5.
        val amount = current.amount / 100.0
        // NonCancellable lets the refund call run to its end even if the launching coroutine is
        // cancelled while it runs.
        val result = withContext(NonCancellable) {
            OnlineRefundCoroutine(
                viewModel.transactionsRepository,
                current.id,
                amount,
                current.id
            )()
        }
        // The flag is cleared before branching, so both outcomes hide the progress indicator. If
        // the call throws, this line is skipped; the withOnError block in refund() is the other
        // place that clears the flag.
        viewModel.refundingFlag.update { false }

        when (result) {
            is SuccessResult -> {
                // Marks the original transaction unconfirmed and resets the repository.
                // unconfirmedIds is one of the inputs of the view model's transactionFlow.
                viewModel.transactionsRepository.markUnconfirmed(viewModel.transaction.id)
                TransactionRepository.reset(viewModel.transactionsRepository)

                // The new record copies amount, card and reference fields from the view model's
                // transaction. It uses the result's refund id for both id and
                // acquirerTransactionId, and stamps the current instant as an ISO-8601 UTC string.
                val txn = RefundOrVoid(
                    amount = viewModel.transaction.amount,
                    id = result.refundTransactionId,
                    externalId = viewModel.transaction.externalId,
                    acquirerTransactionId = result.refundTransactionId,
                    paymentProvider = viewModel.transaction.paymentProvider,
                    processor = viewModel.transaction.processor,
                    transactionType = TransactionType2.Refund,
                    originalTransactionId = result.originalTransactionId,
                    transactionTimeUTC = Clock.System.now().toString(),
                    tags = listOf(),
                    transactionSubtype = viewModel.transaction.transactionSubtype,
                    longitude = null,
                    latitude = null,
                    cardNumber = viewModel.transaction.cardNumber,
                    authorizationCode = viewModel.transaction.authorizationCode,
                    partnerReferenceId = viewModel.transaction.partnerReferenceId,
                    isNotSynced = false,
                    isFailed = false,
                    transactionChannel = TransactionChannel.Online,
                )
                viewModel.sydaniaNavigator.processTransaction(Internal(txn, null), true)
            }

            is ErrorResult -> {
                viewModel.errorPresenter.show(
                    ClientInfo.General,
                    ConnectionOptions.OnlineRefundFailed,
                    result.message,
                )
            }
        }
    }
}
