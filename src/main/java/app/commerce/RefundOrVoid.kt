/*
 * Represents a refund or void transaction, with a single amount, tags and card and location
 * metadata, but no items, tip or discount. Like Payment, it is parcelled by hand: writeToParcel
 * fixes the field order and the Parcel constructor reads it back in that order. The layout differs
 * from Payment's, with processor written before transactionType and no cart or refund lists, so
 * the two parcels cannot be read as each other.
 */
package app.commerce

import android.os.Parcel
import android.os.Parcelable
import app.realtime.TransactionSubtype
import eu.sydania.lite.common.core.TimeZones
import kotlinx.datetime.Instant
import kotlinx.datetime.toLocalDateTime

/**
 * The order of these properties is independent of the parcel order, which is set only by
 * writeToParcel and the Parcel constructor.
 */
data class RefundOrVoid(
    override val amount: Long,
    override val id: String,
    override val externalId: String?,
    override val acquirerTransactionId: String?,
    override val paymentProvider: PaymentProvider,
    override val processor: Processor,
    val transactionType: TransactionType2,
    val originalTransactionId: String?,
    val transactionTimeUTC: String,
    override val tags: List<TransactionTagHolder>,
    override val transactionSubtype: TransactionSubtype?,
    override val longitude: String?,
    override val latitude: String?,
    override val cardNumber: String?,
    override val authorizationCode: String?,
    override val partnerReferenceId: String?,
    override val isNotSynced: Boolean,
    override val isFailed: Boolean,
    override val transactionChannel: TransactionChannel
) : Parcelable, Transaction() {

    override val transactionEnum get() = transactionType
    /**
     * Tip and discount are fixed at zero for this kind of transaction, so any code reading them
     * through Transaction sees 0.
     */
    override val tipCents get() = 0L
    override val discountCents get() = 0L

    /**
     * Parsed once during construction, so a transactionTimeUTC that is not an ISO-8601 instant
     * makes construction throw. The result is converted to a local date-time in the TimeZones.cet
     * zone.
     */
    override val transactionTime = Instant.parse(transactionTimeUTC).toLocalDateTime(TimeZones.cet)

    /**
     * This must mirror writeToParcel field for field. A null required string fails its !!
     * assertion, and an unknown enum name makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        amount = parcel.readLong(),
        id = parcel.readString()!!,
        externalId = parcel.readString(),
        acquirerTransactionId = parcel.readString(),
        paymentProvider = PaymentProvider.valueOf(parcel.readString()!!),
        processor = Processor.valueOf(parcel.readString()!!),
        transactionType = TransactionType2.valueOf(parcel.readString()!!),
        originalTransactionId = parcel.readString(),
        transactionTimeUTC = parcel.readString()!!,
        tags = arrayListOf<TransactionTagHolder>().apply {
            // The count written by writeToParcel sets how many tag holders are read next.
            repeat(parcel.readInt()) {
                add(TransactionTagHolder.CREATOR.createFromParcel(parcel))
            }
        },
        transactionSubtype = if (parcel.readInt() == 0) null else TransactionSubtype.valueOf(
            parcel.readString()!!
        ),
        longitude = parcel.readString(),
        latitude = parcel.readString(),
        cardNumber = parcel.readString(),
        authorizationCode = parcel.readString(),
        partnerReferenceId = parcel.readString(),
        isNotSynced = parcel.readInt() == 1,
        isFailed = parcel.readInt() == 1,
        transactionChannel = TransactionChannel.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(amount)
        parcel.writeString(id)
        parcel.writeString(externalId)
        parcel.writeString(acquirerTransactionId)
        parcel.writeString(paymentProvider.name)
        parcel.writeString(processor.name)
        // The enum names are stored as strings, so renaming an enum constant breaks reading
        // parcels written before the rename.
        parcel.writeString(transactionType.name)
        parcel.writeString(originalTransactionId)
        parcel.writeString(transactionTimeUTC)
        parcel.writeInt(tags.size)
        tags.forEach {
            it.writeToParcel(
                parcel,
                flags
            )
        }
        // apply returns its non-null receiver, so only a null subtype takes the elvis branch and
        // writes the single 0.
        transactionSubtype?.apply {
            parcel.writeInt(1)
            parcel.writeString(name)
        } ?: parcel.writeInt(0)
        parcel.writeString(longitude)
        parcel.writeString(latitude)
        parcel.writeString(cardNumber)
        parcel.writeString(authorizationCode)
        parcel.writeString(partnerReferenceId)
        parcel.writeInt(if (isNotSynced) 1 else 0)
        parcel.writeInt(if (isFailed) 1 else 0)
        parcel.writeString(transactionChannel.name)
    }

    /**
     * Returning 0 means no file descriptors are included.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion named CREATOR becomes the static CREATOR field used to rebuild instances and
     * to allocate arrays filled with null.
     */
    companion object CREATOR : Parcelable.Creator<RefundOrVoid> {
        override fun createFromParcel(parcel: Parcel): RefundOrVoid {
            return RefundOrVoid(parcel)
        }

        override fun newArray(size: Int): Array<RefundOrVoid?> {
            return arrayOfNulls(size)
        }
    }


}
