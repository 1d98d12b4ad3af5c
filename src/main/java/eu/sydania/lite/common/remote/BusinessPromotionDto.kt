/*
 * Serializable promotion record whose type and date stay raw, unparsed strings.
 */
package eu.sydania.lite.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class BusinessPromotionDto(
    val type: String,
    val date: String
)
