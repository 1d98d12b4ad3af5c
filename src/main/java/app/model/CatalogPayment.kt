/*
 * Holds a card sale built from cart line items and carries it across Android parcels. The init
 * block derives the total from the items, discount and tip, so each copy made by withTipCents or
 * withSelectedTags recomputes it. writeToParcel and CREATOR must read and write fields in the same
 * order. While reading, CREATOR turns any LegacyCatalogItem into a CartItemCustom or a
 * CartItemFromCatalog, so the rest of the code only sees LineItem values.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.commerce.CartItemCustom
import app.commerce.CartItemFromCatalog
import app.commerce.LineItem
import app.parcel.ParcelCreator

data class CatalogPayment internal constructor(
    override val internalSessionId: String,
    val items: List<LineItem>,
    override val discountCents: Long,
    override val tipCents: Long,
    override val selectedTags: MutableList<TransactionTagItem>,
    override val description: String?,
    val isOnlinePayment: Boolean,
) : SaleData() {

    /**
     * Assigned only in init, so it always matches the constructor values; data class copy runs
     * init again.
     */
    override val totalCents: Long
    override val buildDescription: String?
        get() = null

    init {
        var total = 0L
        // Each item adds its own totalCents() regardless of its subtype.
        items.forEach {
            total += when (it) {
                is CartItemFromCatalog -> {
                    it.totalCents()
                }
                else -> {
                    it.totalCents()
                }
            }
        }
        // Example: items worth 500 and 300, discount 100 and tip 50 give 500 + 300 - 100 + 50 =
        // 750.
        totalCents = total - discountCents + tipCents
    }

    override fun withTipCents(tipCents: Long): SaleData = copy(tipCents = tipCents)
    /**
     * Reports the online-payment flag as the merged state.
     */
    override val isMerged: Boolean get() = isOnlinePayment

    override fun withSelectedTags(selectedTags: ArrayList<TransactionTagItem>): SaleData =
        copy(selectedTags = selectedTags)

    override val disableTip: Boolean
        get() = false

    /**
     * Lists only the constructor fields, so the derived totalCents is left out.
     */
    override fun toString(): String =
        "Catalog(internalSessionId=$internalSessionId, items=$items, discountCents=$discountCents, " +
            "tipCents=$tipCents, selectedTags=$selectedTags, description=$description, " +
            "isOnlinePayment=$isOnlinePayment)"

    override fun describeContents() = 0
    /**
     * Each list is written as its size followed by its entries, so the reader knows how many
     * entries to read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(internalSessionId)
        dest.writeInt(items.size)
        items.forEach { dest.writeParcelable(it, flags) }
        dest.writeLong(discountCents)
        dest.writeLong(tipCents)
        dest.writeInt(selectedTags.size)
        selectedTags.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(description)
        // Written as 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(if (isOnlinePayment) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CatalogPayment> = ParcelCreator {
            CatalogPayment(
                internalSessionId = readString()!!,
                items = ArrayList<LineItem>().apply {
                    // Reads exactly as many entries as the size written before them.
                    repeat(rInt()) {
                        // A null result adds nothing, so the list can come out shorter than the
                        // stored count.
                        readParcelable<Parcelable>(LegacyCatalogItem::class.java.classLoader)?.let {
                            if (it is LegacyCatalogItem) {
                                // MIGRATION
                                val catalogItem = it.product
                                // A legacy item without a product becomes a custom item, using its
                                // name as id and a VAT of 0.0.
                                if (catalogItem == null) {
                                    // === migrate custom item
                                    add(
                                        CartItemCustom(
                                            id = it.getName(),
                                            price = it.getPrice(),
                                            quantity = it.getQuantity(),
                                            description = null,
                                            vat = 0.0,
                                        )
                                    )
                                } else {
                                    // === migrate catalog item
                                    add(
                                        CartItemFromCatalog(
                                            catalogItem = catalogItem,
                                            depositQuantity = it.depositList.size,
                                            quantity = it.getQuantity(),
                                        )
                                    )
                                }
                            } else {
                                // Anything that is not a legacy item must already be a LineItem,
                                // otherwise the cast throws ClassCastException.
                                add(it as LineItem)
                            }
                        }
                    }
                },
                discountCents = rLong(),
                tipCents = rLong(),
                selectedTags = ArrayList<TransactionTagItem>().apply {
                    repeat(rInt()) { add(TransactionTagItem.CREATOR.createFromParcel(this@ParcelCreator)) }
                },
                description = readString(),
                isOnlinePayment = rInt() != 0,
            )
        }
    }
}
