package app.model

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

/**
 * A sale keyed in on the calculator: [amountCents] (negative for a refund) and the tip
 * [orderTotalCents] kept apart from it; [isOnlinePayment] when it is paid by an online QR code.
 */
data class CalculatorData internal constructor(
    val amountCents: Long,
    val orderTotalCents: Long,
    override val description: String? = null,
    override val discountCents: Long = 0L,
    val isOnlinePayment: Boolean = false,
    override val internalSessionId: String = UUID.randomUUID().toString(),
    override val selectedTags: MutableList<TransactionTagItem> = ArrayList(),
) : SaleData() {
    override val tipCents: Long get() = orderTotalCents
    override val totalCents: Long get() = amountCents + orderTotalCents - discountCents
    override val disableTip: Boolean get() = false
    override val isMerged: Boolean get() = isOnlinePayment
    override val buildDescription: String? get() = description

    override fun withTipCents(tipCents: Long): SaleData = copy(orderTotalCents = tipCents)

    override fun withSelectedTags(selectedTags: ArrayList<TransactionTagItem>): SaleData =
        copy(selectedTags = selectedTags)

    override fun describeContents() = 0

    /** Read back in this order by ParcelCreator(6). */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(amountCents)
        dest.writeString(internalSessionId)
        dest.writeInt(selectedTags.size)
        selectedTags.forEach { it.writeToParcel(dest, flags) }
        dest.writeLong(orderTotalCents)
        dest.writeString(description)
        dest.writeInt(1)
        dest.writeLong(discountCents)
        dest.writeInt(if (isOnlinePayment) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator(6) as Parcelable.Creator<CalculatorData>
    }
}
