/*
 * A serializable id, name and string value, with the id read and written under the key _id.
 */
package eu.sydania.lite.common.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReceiptTag(
    @SerialName("_id") val id: String,
    val name: String,
    val value: String,
)
