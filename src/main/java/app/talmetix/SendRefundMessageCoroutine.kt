/*
 * Sends the refund as a processing message, waits the view model's abort timeout, then sends a
 * final message that depends on isRefundSuccess. On failure that message carries the localized
 * decline text, and on success it carries the transaction's reference, authorization and card
 * data. Every message uses the same payment id, refund amount and cancel-data external id as
 * session id. Navigation to the transaction happens only after the final message is dispatched.
 * The casts in each branch require the transaction's type to agree with isRefundSuccess.
 */
package app.talmetix

import app.model.FailedTransaction2
import app.model.SuccessfulTransaction
import app.model.Transaction
import app.model.Refund as TransferEntry
import app.model.External
import app.display.toDisplayString
import app.strings.getDeclineMessage
import eu.sydania.lite.home.screens.wta_payment.remote.model.WtaSocketOutgoingMessage
import app.commerce.TransactionType2
import kotlinx.coroutines.delay
import eu.sydania.lite.common.core.handle

// Reports a simulated refund over the socket, then opens the result.
internal suspend fun sendRefundMessageCoroutine(
    viewModel: TransactionViewModel,
    transactionId: String,
    refundRequest: TransferEntry,
    isRefundSuccess: Boolean,
    transaction: Transaction,
) {
    viewModel.outgoingMessageDispatcher.dispatchMessage(
        message = WtaSocketOutgoingMessage.createProcessingPayment(
            paymentId = transactionId,
            transactionType = TransactionType2.Refund,
            amount = refundRequest.amountCents,
            internalSessionId = refundRequest.cancelData.externalId,
        ),
    )
    // delay can be cancelled, so cancelling the calling coroutine here stops before the result
    // message is sent or navigation runs.
    delay(TransactionViewModel.abortTimeout)
    val message: WtaSocketOutgoingMessage = if (!isRefundSuccess) {
        // Throws ClassCastException unless the transaction is a FailedTransaction2, whose decline
        // reason the strings provider turns into the message text.
        WtaSocketOutgoingMessage.createFailedPayment(
            paymentId = transactionId,
            message = viewModel.stringsProvider.getDeclineMessage((transaction as FailedTransaction2).toDeclineReason()),
            transactionType = TransactionType2.Refund,
            amount = refundRequest.amountCents,
            internalSessionId = refundRequest.cancelData.externalId,
        )
    } else {
        // The bare cast smart-casts transaction for the rest of this branch, so the fields below
        // are read as SuccessfulTransaction, and a mismatched type throws here.
        transaction as SuccessfulTransaction
        // The post-result helper handles the transaction before the success message is built or
        // sent.
        viewModel.transactionPostResultHelper.handle(transaction)
        // An empty acquirer error code is sent as null, not as an empty string, and the reference
        // id is formatted with its prefix.
        WtaSocketOutgoingMessage.createSuccessfulRefundPayment(
            paymentId = transactionId,
            partnerRefTsxId = null,
            referenceId = transaction.referenceId.toDisplayString(withPrefix = true),
            transactionType = TransactionType2.Refund,
            amount = refundRequest.amountCents,
            internalSessionId = refundRequest.cancelData.externalId,
            authorizationCode = transaction.authCode,
            acquirerErrorCode = transaction.acquirerErrorCode.ifEmpty { null },
            cardNumber = transaction.maskedPan(),
            cardType = transaction.cardType,
        )
    }
    viewModel.outgoingMessageDispatcher.dispatchMessage(message = message)
    // The same transaction, wrapped as External, goes to the navigator with background updating
    // enabled.
    viewModel.sydaniaNavigator.processTransaction(
        transactionWrapper = External(transaction = transaction),
        updateOnBackground = true,
    )
}
