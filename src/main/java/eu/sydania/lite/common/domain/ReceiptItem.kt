/*
 * Describes one receipt line as a serializable value with price, VAT, quantity and amount.
 */
package eu.sydania.lite.common.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Deposit fields default to null, so serialized input lacking them still decodes.
 */
@Serializable
data class ReceiptItem(
    @SerialName("_id") val id: String,
    val name: String,
    val price: Double,
    val vat: Double,
    val quantity: Int,
    val amount: Double,
    val depositPrice: Double? = null,
    val depositAmount: Double? = null,
    val depositQuantity: Int? = null,
)
