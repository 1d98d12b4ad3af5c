/*
 * Represents one payment transaction, with amounts in cents, cart items, refunds and device and
 * card metadata, and converts it to and from an Android Parcel by hand. writeToParcel writes the
 * fields in a fixed order, and the Parcel constructor reads them back in that same order. CREATOR
 * rebuilds a Payment through that constructor. transactionTime, isFullyRefunded and isVoided are
 * computed once, when the object is built, while netAmount is recalculated on every access.
 */
package app.commerce

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import app.realtime.TransactionSubtype
import eu.sydania.lite.common.core.TimeZones
import kotlinx.datetime.Instant
import kotlinx.datetime.toLocalDateTime

/**
 * The order of the properties here does not set the parcel layout. The layout is fixed only by
 * writeToParcel and the Parcel constructor, which must match each other.
 */
data class Payment(
    override val amount: Long,
    // discount in cents
    override val discountCents: Long,
    // cents tip part of the overall amount
    override val tipCents: Long,
    override val id: String,
    override val externalId: String?,
    override val acquirerTransactionId: String?,
    override val paymentProvider: PaymentProvider,
    val transactionType: TransactionType2,
    override val processor: Processor,
    val payoutDetails: PayoutStatus,
    override val tags: List<TransactionTagHolder>,
    val items: List<TransactionCartItem>,
    val note: String?,
    val refundedAmount: Long,
    val refunds: List<RefundDetails>,
    val transactionDevice: TransactionDevice?,
    val transactionTimeUTC: String,
    override val longitude: String?,
    override val latitude: String?,
    override val cardNumber: String?,
    override val partnerReferenceId: String?,
    override val transactionSubtype: TransactionSubtype?,
    override val authorizationCode: String?,
    val tempUniqueId: String?,
    val isAutoVoided: Boolean,
    val isAwaitingFinalStatus: Boolean,
    override val isNotSynced: Boolean,
    override val isFailed: Boolean,
    override val transactionChannel: TransactionChannel
) : Parcelable, Transaction() {

    override val transactionEnum get() = transactionType
    /**
     * Instant.parse requires an ISO-8601 instant and throws on any other text. Because this runs
     * during construction, an unparsable transactionTimeUTC stops a Payment from being built,
     * including one read from a parcel.
     */
    override val transactionTime = Instant.parse(transactionTimeUTC).toLocalDateTime(TimeZones.cet)
    /**
     * This is an exact equality. With amount 1000 and refundedAmount 400 it is false, and a
     * refundedAmount above amount is also false.
     */
    val isFullyRefunded = amount == refundedAmount
    /**
     * Only the type of the first refund is checked. An empty refunds list gives null, so the
     * result is false.
     */
    val isVoided = refunds.firstOrNull()?.type == RefundType.Void
    /**
     * With items of total 800 and 200, the result is 1000 whatever amount is. With no items,
     * amount 1150, tip 200 and discount 50 give 1150 - 200 + 50 = 1000.
     */
    val netAmount get() = if (items.isNotEmpty()) items.sumOf { it.total } else amount - tipCents + discountCents // without items, recalculate net from amount as fallback

    /**
     * The values are read in exactly the order writeToParcel writes them, so any change must be
     * made in both places. A null required string fails the !! assertion, and an unknown enum name
     * makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        amount = parcel.readLong(),
        discountCents = parcel.readLong(),
        tipCents = parcel.readLong(),
        id = parcel.readString()!!,
        externalId = parcel.readString(),
        acquirerTransactionId = parcel.readString(),
        paymentProvider = PaymentProvider.valueOf(parcel.readString()!!),
        transactionType = TransactionType2.valueOf(parcel.readString()!!),
        processor = Processor.valueOf(parcel.readString()!!),
        payoutDetails = parcel.readParcelable(PayoutStatus::class.java.classLoader, PayoutStatus::class.java)!!,
        tags = arrayListOf<TransactionTagHolder>().apply {
            // The list is stored as a count followed by that many entries, matching the
            // size-then-elements writes in writeToParcel.
            repeat(parcel.readInt()) {
                add(TransactionTagHolder.CREATOR.createFromParcel(parcel))
            }
        },
        items = arrayListOf<TransactionCartItem>().apply {
            repeat(parcel.readInt()) {
                add(TransactionCartItem(parcel))
            }
        },
        note = parcel.readString(),
        refundedAmount = parcel.readLong(),
        refunds = arrayListOf<RefundDetails>().apply {
            repeat(parcel.readInt()) {
                // parcelableCreator looks up the Parcelable.Creator of RefundDetails through its
                // reified type.
                add(parcelableCreator<RefundDetails>().createFromParcel(parcel))
            }
        },
        transactionDevice = if (parcel.readInt() == 0) null else TransactionDevice.CREATOR.createFromParcel(parcel),
        transactionTimeUTC = parcel.readString()!!,
        longitude = parcel.readString(),
        latitude = parcel.readString(),
        cardNumber = parcel.readString(),
        partnerReferenceId = parcel.readString(),
        transactionSubtype = if (parcel.readInt() == 0) null else TransactionSubtype.valueOf(
            parcel.readString()!!
        ),
        authorizationCode = parcel.readString(),
        tempUniqueId = parcel.readString(),
        isAutoVoided = parcel.readInt() == 1,
        isAwaitingFinalStatus = parcel.readInt() == 1,
        isNotSynced = parcel.readInt() == 1,
        isFailed = parcel.readInt() == 1,
        transactionChannel = TransactionChannel.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(amount)
        parcel.writeLong(discountCents)
        parcel.writeLong(tipCents)
        parcel.writeString(id)
        parcel.writeString(externalId)
        parcel.writeString(acquirerTransactionId)
        parcel.writeString(paymentProvider.name)
        parcel.writeString(transactionType.name)
        parcel.writeString(processor.name)
        // writeParcelable stores the class name before the object, which the typed readParcelable
        // in the constructor relies on.
        parcel.writeParcelable(payoutDetails, flags)
        parcel.writeInt(tags.size)
        tags.forEach {
            it.writeToParcel(
                parcel,
                flags
            )
        }
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(note)
        parcel.writeLong(refundedAmount)
        parcel.writeInt(refunds.size)
        refunds.forEach { it.writeToParcel(parcel, flags) }
        // apply returns its non-null receiver, so the elvis branch runs only for null. Inside the
        // block, writeToParcel is the device's own method, not this class's.
        transactionDevice?.apply {
            parcel.writeInt(1)
            writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(transactionTimeUTC)
        parcel.writeString(longitude)
        parcel.writeString(latitude)
        parcel.writeString(cardNumber)
        parcel.writeString(partnerReferenceId)
        // A subtype is written as the flag 1 followed by its enum name. Null is written as a lone
        // 0.
        transactionSubtype?.apply {
            parcel.writeInt(1)
            parcel.writeString(name)
        } ?: parcel.writeInt(0)
        parcel.writeString(authorizationCode)
        parcel.writeString(tempUniqueId)
        parcel.writeInt(if (isAutoVoided) 1 else 0)
        parcel.writeInt(if (isAwaitingFinalStatus) 1 else 0)
        parcel.writeInt(if (isNotSynced) 1 else 0)
        parcel.writeInt(if (isFailed) 1 else 0)
        parcel.writeString(transactionChannel.name)
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
     * mechanism looks up.
     */
    companion object CREATOR : Parcelable.Creator<Payment> {
        override fun createFromParcel(parcel: Parcel): Payment {
            return Payment(parcel)
        }

        override fun newArray(size: Int): Array<Payment?> {
            return arrayOfNulls(size)
        }
    }


}
