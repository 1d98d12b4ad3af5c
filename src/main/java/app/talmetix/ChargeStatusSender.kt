/*
 * Sends the socket messages for a charge. It first announces the payment as processing, waits a
 * fixed delay, then reports the final result and navigates with it. A failed transaction is first
 * refreshed through the view model, and the recovery policy decides whether a failure message is
 * sent at all. The recovery flag and the charge's sale data go with the transaction into
 * navigation.
 */
package app.talmetix

import app.commerce.TransactionType2
import app.integrity.ReceiptUtils
import app.model.External
import app.model.FailedTransaction2
import app.model.SaleRequest
import app.model.SuccessfulTransaction
import app.model.Transaction
import app.model.DorvaTia
import app.strings.getDeclineMessage
import eu.sydania.lite.home.screens.wta_payment.remote.model.WtaSocketOutgoingMessage
import kotlinx.coroutines.delay

internal class ChargeStatusSender(
    private val service: TransactionViewModel,
    private val messageId: String,
    private val charge: SaleRequest,
    private val success: Boolean,
    private val transaction: Transaction,
) {
    suspend fun run() {
        service.outgoingMessageDispatcher.dispatchMessage(
            WtaSocketOutgoingMessage.createProcessingPayment(
                paymentId = messageId,
                transactionType = TransactionType2.Charge,
                amount = charge.amountCents,
                internalSessionId = charge.saleData.internalSessionId,
            )
        )

        delay(TransactionViewModel.RESULT_MESSAGE_DELAY)

        // Successful transactions are used as given. Only failures are re-read through
        // refreshFailedTransaction, and its result must still be a FailedTransaction2 for the cast
        // below.
        val verified = if (success) {
            transaction
        } else {
            service.refreshFailedTransaction(transaction)
        }

        var recoveryShouldBeOffered: Boolean = false

        if (success) {
            val transactionSuccessful = verified as SuccessfulTransaction

            // Amount and tip come from the completed transaction rather than the request. So this
            // message can report a different amount than the processing message, which used
            // charge.amountCents.
            service.outgoingMessageDispatcher.dispatchMessage(
                WtaSocketOutgoingMessage.createSuccessfulSalePayment(
                    paymentId = messageId,
                    partnerRefTsxId = null,
                    referenceId = ReceiptUtils.toDisplayString(charge.transactionReferenceId, false),
                    amount = transactionSuccessful.amountCents,
                    tip = transactionSuccessful.tipCents,
                    internalSessionId = charge.saleData.internalSessionId,
                    possibleDuplicate = false,
                    authorizationCode = transactionSuccessful.authCode,
                    acquirerErrorCode = transactionSuccessful.acquirerErrorCode.ifEmpty { null },
                    cardNumber = transactionSuccessful.maskedPan(),
                    cardType = transactionSuccessful.cardType,
                )
            )
        } else {
            val transactionFailure = verified as FailedTransaction2

            // When recovery is offered, no failure message is sent. When it is not, the peer gets
            // a failed Charge message with the localized decline text.
            recoveryShouldBeOffered = service.onlinePaymentRecoveryPolicy.shouldOfferRecovery(transactionFailure)

            if (!recoveryShouldBeOffered) {
                val reportedReasonUnsafely = transactionFailure.toDeclineReason()

                service.outgoingMessageDispatcher.dispatchMessage(
                    WtaSocketOutgoingMessage.createFailedPayment(
                        paymentId = messageId,
                        message = service.stringsProvider.getDeclineMessage(reportedReasonUnsafely),
                        transactionType = TransactionType2.Charge,
                        amount = charge.amountCents,
                        internalSessionId = charge.saleData.internalSessionId,
                    )
                )
            }
        }

        // wtaSaleData is null unless saleData is a DorvaTia. isRecoveryShouldBeOffered stays false
        // on success and matches the policy result on failure.
        val external = External(
            transaction = verified,
            internalSessionId = charge.saleData.internalSessionId,
            saleData = charge.saleData,
            wtaSaleData = charge.saleData as? DorvaTia,
            isRecoveryShouldBeOffered = recoveryShouldBeOffered,
        )
        service.sydaniaNavigator.processTransaction(external, true)
    }
}
