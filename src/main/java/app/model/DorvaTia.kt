/*
 * Holds a sale driven by DorvaTiaData, with an amount, tip, discount and tags, and carries it
 * across parcels in the order used by writeToParcel. The description comes straight from the
 * payment data, and buildDescription flattens its metadata into "key:value" pairs separated by
 * "|".
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

data class DorvaTia internal constructor(
    val paymentData: DorvaTiaData,
    val amountCents: Long,
    override val internalSessionId: String,
    override val selectedTags: MutableList<TransactionTagItem>,
    override val tipCents: Long,
    override val discountCents: Long,
    override val disableTip: Boolean,
) : SaleData() {

    /**
     * Computed once as amount plus tip, and discountCents is not subtracted. For example, 1000
     * plus a tip of 150 gives 1150.
     */
    override val totalCents: Long = amountCents + tipCents
    override val description: String? = paymentData.description

    override fun withTipCents(tipCents: Long): SaleData = copy(tipCents = tipCents)

    override fun withSelectedTags(selectedTags: ArrayList<TransactionTagItem>): SaleData =
        copy(selectedTags = selectedTags)

    override fun describeContents() = 0
    /**
     * Payment data goes first, and CREATOR reads it back first with DorvaTiaData.CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        paymentData.writeToParcel(dest, flags)
        dest.writeLong(amountCents)
        dest.writeString(internalSessionId)
        dest.writeInt(selectedTags.size)
        selectedTags.forEach { it.writeToParcel(dest, flags) }
        dest.writeLong(tipCents)
        dest.writeLong(discountCents)
        dest.writeInt(if (disableTip) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DorvaTia> = ParcelCreator {
            DorvaTia(
                paymentData = DorvaTiaData.CREATOR.createFromParcel(this),
                amountCents = rLong(),
                internalSessionId = readString()!!,
                selectedTags = ArrayList<TransactionTagItem>().apply {
                    repeat(rInt()) { add(TransactionTagItem.CREATOR.createFromParcel(this@ParcelCreator)) }
                },
                tipCents = rLong(),
                discountCents = rLong(),
                disableTip = rInt() == 1,
            )
        }
    }

    /**
     * Example: metadata {a=1, b=2} gives "a:1|b:2", and null or empty metadata gives null.
     */
    override val buildDescription: String?
        get() = paymentData.metadata?.map { "${it.key}:${it.value}" }?.joinToString("|")
            .takeUnless { it.isNullOrEmpty() }
}
