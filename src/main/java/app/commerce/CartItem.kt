/*
 * Cart line holding item and deposit quantities; label() returns itemId.
 */
package app.commerce

data class CartItem(
    val itemId: String,
    val quantity: Int,
    val depositQuantity: Int
) : Labeled() {
    override fun label(): String {
        return itemId
    }
}
