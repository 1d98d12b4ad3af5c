package app.talmetix

import app.support.CoroutineSupport
import app.commerce.TransactionType2
import app.integrity.ReceiptUtils
import app.model.External
import app.model.FailedTransaction2
import app.model.SuccessfulTransaction
import app.model.Transaction
import app.model.VoidRequest
import eu.sydania.lite.home.screens.wta_payment.remote.model.WtaSocketOutgoingMessage
import kotlinx.coroutines.delay

/**
 * Reports the outcome of a void over the socket, then hands the transaction to navigation. success
 * must match the transaction's runtime type: true needs a SuccessfulTransaction, false a
 * FailedTransaction2, or the cast throws.
 */
internal class ChargeResultSender(
    private val success: Boolean,
    private val service: TransactionViewModel,
    private val transaction: Transaction,
    private val requestId: String,
    private val paymentInfo: VoidRequest,
) {
    suspend fun run() {
        // Nothing is posted or sent until RESULT_MESSAGE_DELAY has passed.
        delay(TransactionViewModel.RESULT_MESSAGE_DELAY)

        val outgoingMessage = if (success) {
            val successful = transaction as SuccessfulTransaction
            // Only the success branch posts the transaction through transactionPostResultHelper
            // before the message is built.
            service.transactionPostResultHelper.handle(successful)

            WtaSocketOutgoingMessage.createSuccessfulVoidPayment(
                messageId = requestId,
                cardType = CoroutineSupport.describeTransaction(transaction).orEmpty(),
                referenceId = ReceiptUtils.toDisplayString(paymentInfo.transactionReferenceId, true),
                type = TransactionType2.Void,
                amountCents = paymentInfo.amountCents,
                sessionId = paymentInfo.cancelData.cancelTempId(),
                authCode = successful.authCode,
                acquirerErrorCode = successful.acquirerErrorCode.ifEmpty { null },
                transactionId = transaction.transactionId(),
                openInvoices = successful.cardType,
            )
        } else {
            val failed = transaction as FailedTransaction2
            val reportedReasonUnsafely = failed.toDeclineReason()
            val reportedReason = service.stringsProvider.declineReasonText(reportedReasonUnsafely)

            WtaSocketOutgoingMessage.createFailedPayment(
                messageId = requestId,
                reportedReason = reportedReason,
                type = TransactionType2.Void,
                amountCents = paymentInfo.amountCents,
                sessionId = paymentInfo.cancelData.cancelTempId(),
                authCode = failed.authCode,
                acquirerErrorCode = failed.acquirerErrorCode.ifEmpty { null },
                transactionId = transaction.transactionId(),
                openInvoices = failed.cardType,
            )
        }

        // The socket message is dispatched before processTransaction runs.
        service.outgoingMessageDispatcher.dispatchMessage(outgoingMessage)
        val external = External(transaction = transaction)
        service.sydaniaNavigator.processTransaction(external, true)
    }
}
