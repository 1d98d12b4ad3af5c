package app.commerce

import kotlinx.parcelize.Parcelize

/**
 * [unitCents] = catalogItem.price (excluding deposit)
 * [depositQuantity] if catalog item has deposit, tells us how many units include deposit
 *                  if < [quantity], then the remaining units do NOT have deposit
 */
@Parcelize
data class CartItemFromCatalog(
    val catalogItem: CatalogItem,
    val quantity: Int,
    val depositQuantity: Int
) : LineItem() {
    override fun title(): String = name
    override fun unitCents(): Long = price
    override fun quantity(): Int = quantity
    override fun totalCents(): Long = total

    private val name = catalogItem.name
    private val price = catalogItem.price
    /**
     * A null deposit adds nothing.
     */
    val deposit = catalogItem.deposit ?: 0L
    private val depositTotal: Long = deposit * depositQuantity
    /**
     * Example: price 200, quantity 3, deposit 50 and depositQuantity 2 give 600 + 100 = 700.
     */
    private val total: Long = price * quantity + depositTotal

    /**
     * Also true when both counts are zero.
     */
    val isFullDeposit: Boolean
        get() = (depositQuantity == quantity)
}
