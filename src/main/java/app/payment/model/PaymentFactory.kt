package app.payment.model

import app.commerce.Processor
import app.model.ExternalReferenceId
import app.model.FailedTransaction2
import app.model.SuccessfulTransaction
import app.model.Transaction
import app.model.TrxType
import analytics.TrxFlow
import kotlinx.datetime.Clock

/**
 * Builds a local record from this request. It returns a SuccessfulTransaction when isSale is true
 * and a FailedTransaction2 otherwise, with the timestamp taken at call time.
 */
fun OnlinePaymentRequest.createTransaction(
    referenceId: String?,
    overrideReferenceId: String?,
    trxFlow: TrxFlow?,
    isSale: Boolean,
    descriptionText: String?,
): Transaction {
    // A non-null overrideReferenceId wins. If both are null, referenceId, transactionId and
    // virtualId all end up null.
    val usedReferenceId = (overrideReferenceId ?: referenceId)
    if (isSale) {
        // The request's tip and discount are passed separately, not added into the amount. The
        // card fields an online payment has no value for are "NA".
        return SuccessfulTransaction(
            items = (this@createTransaction).items,
            discountCents = (this@createTransaction).discountCents,
            tipCents = (this@createTransaction).tipCents,
            paymentProvider = null,
            acquirerTransactionId = usedReferenceId ?: "",
            processorTransactionId = usedReferenceId ?: "",
            trxType = TrxType.Payment,
            trxFlow = trxFlow ?: TrxFlow.Direct,
            amountCents = (this@createTransaction).amountCents,
            authCode = "NA",
            acquirerErrorCode = "",
            cardLast4Digits = null,
            timeEpoch = Clock.System.now().toEpochMilliseconds(),
            cardType = "NA",
            referenceId = ExternalReferenceId(usedReferenceId ?: ""),
            processor = Processor.Other,
        )
    } else {
        return FailedTransaction2(
            errorCode = null,
            internalErrorCode = null,
            internalErrorSubCode = null,
            errorMessage = descriptionText,
            internalErrorMessage = null,
            paymentProvider = null,
            acquirerTransactionId = usedReferenceId,
            processorTransactionId = usedReferenceId,
            trxType = TrxType.Payment,
            trxFlow = trxFlow,
            amountCents = this@createTransaction.amountCents,
            acquirerErrorCode = "NA",
            cardLast4Digits = null,
            timeEpoch = Clock.System.now().toEpochMilliseconds(),
            cardType = "NA",
            referenceId = ExternalReferenceId(usedReferenceId ?: ""),
            processor = Processor.Other,
        )
    }
}

/** The online payment screen's entry: the session id is the reference, the return URL overrides it. */
object PaymentFactory {
    fun createTransaction(
        request: OnlinePaymentRequest,
        sessionId: String,
        returnUrl: String?,
        flowType: TrxFlow?,
        isSuccess: Boolean,
        source: String,
    ): Transaction {
        // The source of the status (socket, poll) is the caller's to log; the record carries the
        // sale's description.
        return request.createTransaction(sessionId, returnUrl, flowType, isSuccess, request.description)
    }
}
