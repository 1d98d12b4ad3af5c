package app.model

import android.os.Parcelable
import app.commerce.CatalogItem
import kotlinx.parcelize.Parcelize

/**
 * A cart line as sales parcelled it before line items: a catalog [product] (null for a custom
 * amount) with its deposit lines. CatalogPayment's CREATOR turns it into a line item.
 */
@Parcelize
data class LegacyCatalogItem(
    private val name: String,
    private val price: Long,
    private val quantity: Int,
    val product: CatalogItem?,
    val depositList: List<Parcelable>,
) : Parcelable {
    fun getName(): String = name

    fun getPrice(): Long = price

    fun getQuantity(): Int = quantity
}
