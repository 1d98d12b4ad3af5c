package app.model

import android.os.Parcelable
import analytics.TrxFlow
import app.commerce.TransactionType2

/** A card transaction to run on the reader: a sale, a refund or a void. */
sealed class TransactionRequest : Parcelable {
    abstract val transactionReferenceId: DisplayValue
    abstract val amountCents: Long
    abstract val preProcessingTimeSeconds: Long
    abstract val acquirerTransactionId: String?
    abstract val externalId: String?
    abstract val trxFlow: TrxFlow
    abstract val transactionType: TransactionType2
    abstract val isDeeplinkCancel: Boolean
    abstract val isSaleCancel: Boolean
}
