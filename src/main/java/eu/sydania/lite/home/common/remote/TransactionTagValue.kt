/*
 * Serializable name/value pair; JSON "_id" fills id, and every field is required.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TransactionTagValue(
    @SerialName("_id") val id: String,
    val name: String,
    val value: String,
)
