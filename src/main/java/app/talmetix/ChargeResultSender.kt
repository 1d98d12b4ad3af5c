/*
 * Reports the result of a void to the socket peer, then hands the transaction to navigation. After
 * a fixed delay it builds either a successful refund message or a failed payment message. Both are
 * tagged Void and carry the request id, the void's amount and session id, and card details from
 * the transaction. The message is dispatched before processTransaction is called.
 */
package app.talmetix

import eu.sydania.lite.common.core.handle
import app.commerce.TransactionType2
import app.integrity.ReceiptUtils
import app.model.External
import app.model.FailedTransaction2
import app.model.SuccessfulTransaction
import app.model.Transaction
import app.model.VoidRequest
import app.strings.getDeclineMessage
import eu.sydania.lite.home.screens.wta_payment.remote.model.WtaSocketOutgoingMessage
import kotlinx.coroutines.delay

internal class ChargeResultSender(
    private val success: Boolean,
    private val service: TransactionViewModel,
    private val transaction: Transaction,
    private val requestId: String,
    private val paymentInfo: VoidRequest,
) {
    suspend fun run() {
        delay(TransactionViewModel.RESULT_MESSAGE_DELAY)

        val outgoingMessage = if (success) {
            // The success flag must match the runtime type of transaction. A true flag with a
            // failed transaction, or a false flag with a successful one, throws ClassCastException
            // at one of the two casts.
            val successful = transaction as SuccessfulTransaction
            // Only this branch runs the post-result handler, and its return value is discarded.
            service.transactionPostResultHelper.handle(successful)

            WtaSocketOutgoingMessage.createSuccessfulRefundPayment(
                paymentId = requestId,
                partnerRefTsxId = null,
                referenceId = ReceiptUtils.toDisplayString(paymentInfo.transactionReferenceId, true),
                transactionType = TransactionType2.Void,
                amount = paymentInfo.amountCents,
                internalSessionId = paymentInfo.cancelData.internalSessionId,
                authorizationCode = successful.authCode,
                acquirerErrorCode = successful.acquirerErrorCode.ifEmpty { null },
                cardNumber = transaction.maskedPan(),
                cardType = successful.cardType,
            )
        } else {
            val failed = transaction as FailedTransaction2
            val reportedReasonUnsafely = failed.toDeclineReason()
            // The strings provider turns the decline reason from the failed transaction into
            // display text, and that text becomes the failure message.
            val reportedReason = service.stringsProvider.getDeclineMessage(reportedReasonUnsafely)

            WtaSocketOutgoingMessage.createFailedPayment(
                paymentId = requestId,
                message = reportedReason,
                transactionType = TransactionType2.Void,
                amount = paymentInfo.amountCents,
                internalSessionId = paymentInfo.cancelData.internalSessionId,
                authorizationCode = failed.authCode,
                acquirerErrorCode = failed.acquirerErrorCode.ifEmpty { null },
                cardNumber = transaction.maskedPan(),
                cardType = failed.cardType,
            )
        }

        service.outgoingMessageDispatcher.dispatchMessage(outgoingMessage)
        val external = External(transaction = transaction)
        service.sydaniaNavigator.processTransaction(external, true)
    }
}
