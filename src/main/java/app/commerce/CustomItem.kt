package app.commerce

data class CustomItem(
    val quantity: Int,
    val price: Long,
    val id: String,
    val description: String?
) : Labeled() {
    override fun label(): String {
        return id
    }

    // Hash and text take the fields in price, id, quantity, description order
    override fun hashCode(): Int {
        var result = price.hashCode()
        result = result * 31 + id.hashCode()
        result = result * 31 + quantity.hashCode()
        return result * 31 + (description?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "CustomItem(price=$price, id=$id, quantity=$quantity, description=$description)"
}
