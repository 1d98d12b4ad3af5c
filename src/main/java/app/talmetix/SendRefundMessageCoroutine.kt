package app.talmetix

import app.model.FailedTransaction2
import app.model.SuccessfulTransaction
import app.model.Transaction
import app.model.TransferEntry
import app.model.External
import app.text.toDisplayString
import app.transaction.resultMessage
import eu.sydania.lite.home.screens.wta_payment.remote.model.WtaSocketOutgoingMessage
import app.commerce.TransactionType2
import kotlinx.coroutines.delay

// Reports a simulated refund over the socket, then opens the result.
internal suspend fun sendRefundMessageCoroutine(
    viewModel: TransactionViewModel,
    transactionId: String,
    refundRequest: TransferEntry,
    isRefundSuccess: Boolean,
    transaction: Transaction,
) {
    // The processing message goes out first, so the peer sees the refund in progress before its
    // outcome.
    viewModel.outgoingMessageDispatcher.dispatchMessage(
        message = WtaSocketOutgoingMessage.createProcessingPayment(
            gatewayTxId = transactionId,
            transactionType = TransactionType2.Refund,
            amountInCents = refundRequest.amountCents,
            externalSessionId = refundRequest.cancelData.getExternalId(),
        ),
    )
    // Suspends for abortTimeout between the processing message and the final one.
    delay(TransactionViewModel.abortTimeout)
    // isRefundSuccess must match the transaction type, or the cast below throws.
    val message: WtaSocketOutgoingMessage = if (!isRefundSuccess) {
        WtaSocketOutgoingMessage.createFailedPayment(
            gatewayTxId = transactionId,
            statusMessage = viewModel.stringsProvider.getDeclineMessage((transaction as FailedTransaction2).toDeclineReason()),
            transactionType = TransactionType2.Refund,
            amountInCents = refundRequest.amountCents,
            externalSessionId = refundRequest.cancelData.getExternalId(),
        )
    } else {
        transaction as SuccessfulTransaction
        // Success bookkeeping runs before the success message is dispatched.
        viewModel.transactionPostResultHelper.onTransactionSucceeded(transaction)
        WtaSocketOutgoingMessage.createSuccessfulRefundPayment(
            gatewayTxId = transactionId,
            statusMessage = transaction.resultMessage() ?: "",
            customerReceipt = transaction.referenceId.toDisplayString(isMerchant = true),
            transactionType = TransactionType2.Refund,
            amountInCents = refundRequest.amountCents,
            externalSessionId = refundRequest.cancelData.getExternalId(),
            authCode = transaction.authCode,
            refCode = transaction.acquirerErrorCode.ifEmpty { null },
            maskedPan = transaction.maskedPan(),
            cardType = transaction.cardType,
        )
    }
    viewModel.outgoingMessageDispatcher.dispatchMessage(message = message)
    // Navigation to the result happens only after the final message has been dispatched.
    viewModel.sydaniaNavigator.navigateToResult(
        resultData = External(transaction = transaction),
        continuePendingMenuSession = true,
    )
}
