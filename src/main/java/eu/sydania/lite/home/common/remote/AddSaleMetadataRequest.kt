/*
 * Defines a kotlinx.serialization payload for sale metadata, in which the business and user ids
 * are required and serialize under the short keys bid and uid.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every other field is nullable and has no default, so callers must pass each one explicitly,
 * using null when it is absent.
 */
@Serializable
data class AddSaleMetadataRequest(
    @SerialName("bid") val businessId: String,
    @SerialName("uid") val userId: String,
    val paymentSessionId: String?,
    val discount: Double?,
    val tip: Double?,
    val tags: List<String>?,
    val sydaniaDeviceId: String?,
    val sydaniaDeviceType: String?,
    val sydaniaDeviceManufacturer: String?,
    val sydaniaDeviceModel: String?,
    val partnerData: String?,
    val description: String?
)
