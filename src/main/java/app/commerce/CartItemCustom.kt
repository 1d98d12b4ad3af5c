/*
 * A cart line item whose title is its id and whose unit cents come straight from price.
 */
package app.commerce

import kotlinx.parcelize.Parcelize

/**
 * [totalCents]: [price]*[quantity]
 */
@Parcelize
data class CartItemCustom(
    val price: Long,
    val quantity: Int,
    val id: String,
    val description: String?,
    val vat: Double
) : LineItem() {
    override fun title(): String = id
    override fun unitCents(): Long = price
    override fun quantity(): Int = quantity
    override fun totalCents(): Long = total
    /**
     * Fixed at construction: price 250 and quantity 3 give 750.
     */
    private val total = price * quantity
}
