package app.commerce

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** An item of the catalog as the cart and the menu show it; prices in cents, [deposit] null when none. */
@Parcelize
data class CatalogItem(
    val id: String,
    val name: String,
    val price: Long,
    val vat: Double,
    val imageUrl: String?,
    val deposit: Long?,
) : Parcelable {
    /** The catalog flow's form, with the formatted price its cells show (the cells format it again). */
    constructor(id: String, title: String, price: Long, priceDisplay: String, vat: Double, imageUrl: String?, depositPrice: Long?) :
        this(id, title, price, vat, imageUrl, depositPrice)

    /** The name, as the cart's cells and lines title the item. */
    val title: String get() = name
}
