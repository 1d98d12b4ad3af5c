/*
 * Holds a sale started from a deeplink, pairing DeeplinkPaymentData with an amount, tip and tags,
 * and carries it across parcels. The total is the amount plus the tip, and there is never a
 * discount. buildDescription turns the client transaction id and well-formed partner data into a
 * "|"-separated string, or returns null when neither is present.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

data class DeeplinkPayment internal constructor(
    val paymentData: DeeplinkPaymentData,
    override val internalSessionId: String,
    override val selectedTags: MutableList<TransactionTagItem>,
    override val tipCents: Long,
    val amountCents: Long,
) : SaleData() {

    /**
     * Computed once at construction, so a change of tip has to go through withTipCents, which
     * builds a new copy.
     */
    override val totalCents: Long = amountCents + tipCents
    override val discountCents: Long
        get() = 0L
    override val disableTip: Boolean = paymentData.disableTip
    override val description: String?
        get() = null

    override fun withTipCents(tipCents: Long): SaleData = copy(tipCents = tipCents)

    override fun withSelectedTags(selectedTags: ArrayList<TransactionTagItem>): SaleData =
        copy(selectedTags = selectedTags)

    override fun describeContents() = 0
    /**
     * The order here must match the field order in CREATOR exactly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        paymentData.writeToParcel(dest, flags)
        dest.writeString(internalSessionId)
        dest.writeInt(selectedTags.size)
        selectedTags.forEach { it.writeToParcel(dest, flags) }
        dest.writeLong(tipCents)
        dest.writeLong(amountCents)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeeplinkPayment> = ParcelCreator {
            DeeplinkPayment(
                paymentData = DeeplinkPaymentData.CREATOR.createFromParcel(this),
                internalSessionId = readString()!!,
                selectedTags = ArrayList<TransactionTagItem>().apply {
                    repeat(rInt()) { add(TransactionTagItem.CREATOR.createFromParcel(this@ParcelCreator)) }
                },
                tipCents = rLong(),
                amountCents = rLong(),
            )
        }
    }

    override val buildDescription: String?
        get() = buildString {
            if (!paymentData.clientTransactionId.isNullOrEmpty()) {
                append("clientTransactionId:" + paymentData.clientTransactionId)
            }
            val partnerData = paymentData.partnerData
            if (!partnerData.isNullOrEmpty()) {
                // partner data is only appended when it is made of "key:value" pairs separated by "|"
                val isValid = if (partnerData.contains("|")) {
                    // Every segment must be non-empty and hold exactly one ":". For example
                    // "a:1|b:2" passes, while "a:1|" fails because of its empty last segment.
                    partnerData.split("|").all { data -> data.isNotEmpty() && data.split(":").size == 2 }
                } else {
                    partnerData.contains(":") && partnerData.split(":").size == 2
                }
                if (isValid) {
                    // A separator is added only when the client transaction id was written first.
                    if (count() > 0) {
                        append("|")
                    }
                    append(partnerData)
                }
            }
        }.ifEmpty { null }
}
