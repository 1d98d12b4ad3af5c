/*
 * Serializable payload pairing business data with the user's role; shortId reads the JSON key
 * userShortId.
 */
package eu.sydania.lite.common.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.model.UserRole

@Serializable
data class BusinessDataWrapperDto(
    val business: BusinessDataDto,
    val role: UserRole,
    @SerialName("userShortId")
    val shortId: String
)
