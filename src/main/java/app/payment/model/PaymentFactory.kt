package app.payment.model

import app.commerce.Processor
import app.model.ExternalReferenceId
import app.model.FailedTransaction
import app.model.SuccessfulTransaction
import app.model.Transaction
import app.model.TrxType
import analytics.TrxFlow
import kotlinx.datetime.Clock

/**
 * Builds a local record from this request. It returns a SuccessfulTransaction when isSale is true
 * and a FailedTransaction otherwise, with the timestamp taken at call time.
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
        // The request's tip and discount are passed separately, not added into totalAmount.
        // Currency code and timezone are "NA", not the request's currency.
        return SuccessfulTransaction(
            items = (this@createTransaction).items,
            discount = (this@createTransaction).discountCents,
            tip = (this@createTransaction).tipCents,
            isSuccessful = (false),
            merchantId = (null),
            referenceId = (usedReferenceId),
            transactionId = (usedReferenceId),
            trxType = TrxType.Payment,
            target = trxFlow,
            totalAmount = (this@createTransaction).amountCents,
            currencyCode = "NA",
            description = descriptionText ?: "",
            originalTransactionId = (null),
            createdAt = (Clock.System.now().toEpochMilliseconds()),
            transactionTimezone = "NA",
            virtualId = ExternalReferenceId(usedReferenceId),
            processor = Processor.Other,
        )
    } else {
        return FailedTransaction(
            expectedDeliveryAt = null,
            correctedTipSign = null,
            deliveryMode = null,
            description = descriptionText,
            originalMerchantId = null,
            originalTransactionId = null,
            originalRetrievalReferenceNumber = null,
            referenceId = (usedReferenceId),
            transactionId = (usedReferenceId),
            trxType = (TrxType.Payment),
            target = (trxFlow),
            amount = this@createTransaction.amountCents,
            originalServiceFee = null,
            originalInstantDelivery = descriptionText ?: "",
            currencyCode = (null),
            createdAt = (Clock.System.now().toEpochMilliseconds()),
            transactionTimezone = ("NA"),
            virtualId = (ExternalReferenceId(usedReferenceId)),
            processor = (Processor.Other),
        )
    }
}
