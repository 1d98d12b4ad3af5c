/*
 * Models one cart line decoded from JSON, taking the id from the "_id" key.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Price and vat stay strings, while the description, deposit and total fields may be absent and
 * then default to null.
 */
@Serializable
data class CartItemDto(
    @SerialName("_id")
    val id: String,
    val name: String,
    val description: String? = null,
    val quantity: Int,
    val price: String,
    val vat: String,
    val depositQuantity: Int? = null,
    val depositPrice: Double? = null,
    val depositAmount: Double? = null,
    val totalAmount: Double? = null
)
