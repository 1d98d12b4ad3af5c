/*
 * Describes a refund as a parcelable TransactionRequest. Its identity and amount are stored
 * fields, while the flow, the external id and the kind of cancel are derived from cancelData each
 * time they are read, so they follow whichever CancelData subtype was supplied. writeToParcel and
 * CREATOR share one field order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.commerce.TransactionType2
import app.parcel.ParcelCreator
import analytics.TrxFlow

data class Refund(
    val internalTransactionId: String,
    val cancelData: CancelData,
    val timestamp: Long,
    val tempUniqueId: String?,
    override val transactionReferenceId: DisplayValue,
    override val amountCents: Long,
    override val preProcessingTimeSeconds: Long,
    override val acquirerTransactionId: String?
) : TransactionRequest() {

    /**
     * Builds a refund with no timestamp and no temporary id, storing 0L and null for them.
     */
    constructor(
        internalTransactionId: String,
        cancelData: CancelData,
        transactionReferenceId: DisplayValue,
        amountCents: Long,
        preProcessingTimeSeconds: Long,
        acquirerTransactionId: String?
    ) : this(internalTransactionId, cancelData, 0L, null, transactionReferenceId, amountCents, preProcessingTimeSeconds, acquirerTransactionId)

    /**
     * externalId and trxFlow are read from cancelData and are not stored or parceled on their
     * own.
     */
    override val externalId: String
        get() = cancelData.externalId

    override fun describeContents() = 0

    override val trxFlow: TrxFlow
        get() = cancelData.trxFlow
    override val transactionType: TransactionType2
        get() = TransactionType2.Refund
    /**
     * True for a DeeplinkCancelData, as isSaleCancel is for a DorvaTiaCancelData; any other
     * CancelData subtype makes both false.
     */
    override val isDeeplinkCancel: Boolean
        get() = cancelData is DeeplinkCancelData
    override val isSaleCancel: Boolean
        get() = cancelData is DorvaTiaCancelData

    override fun toString(): String {
        return "Refund(internalTransactionId=$internalTransactionId, cancelData=$cancelData, timestamp=$timestamp, tempUniqueId=$tempUniqueId, transactionReferenceId=$transactionReferenceId, amountCents=$amountCents, preProcessingTimeSeconds=$preProcessingTimeSeconds, acquirerTransactionId=$acquirerTransactionId)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(internalTransactionId)
            // Nested parcelables are written along with their class, and the reader loads them
            // through the class loader of the declared type.
            writeParcelable(cancelData, flags)
            writeLong(timestamp)
            writeString(tempUniqueId)
            writeParcelable(transactionReferenceId, flags)
            writeLong(amountCents)
            writeLong(preProcessingTimeSeconds)
            writeString(acquirerTransactionId)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Refund> = ParcelCreator {
            // Each !! throws if a non-null field was read back as null; tempUniqueId and
            // acquirerTransactionId may stay null.
            Refund(
                readString()!!, readParcelable(CancelData::class.java.classLoader)!!, readLong(), readString(),
                readParcelable(DisplayValue::class.java.classLoader)!!, readLong(), readLong(), readString()
            )
        }
    }
}
