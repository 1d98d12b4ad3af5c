package app.model

import android.os.Parcelable
import analytics.TrxFlow
import app.commerce.PaymentProvider
import app.commerce.Processor

/** Result of a card transaction: SuccessfulTransaction or FailedTransaction2. */
sealed class Transaction : Parcelable {
    abstract val paymentProvider: PaymentProvider?
    abstract val transactionSubtype: String?
    abstract val acquirerTransactionId: String?
    abstract val processorTransactionId: String?
    abstract val trxType: TrxType
    abstract val trxFlow: TrxFlow?
    abstract val amountCents: Long?
    abstract val authCode: String
    abstract val acquirerErrorCode: String
    abstract val cardLast4Digits: String?
    abstract val timeEpoch: Long
    abstract val cardType: String
    abstract val referenceId: DisplayValue
    abstract val processor: Processor
    abstract val cardBinNumber: String?

    abstract fun copy(acquirerTransactionId: String?): Transaction

    /** The backend's partner reference once a sync result gives one; it is not parcelled. */
    var partnerReferenceId: String? = null
        private set

    fun withPartnerReferenceId(id: String): Transaction = apply { partnerReferenceId = id }
}
