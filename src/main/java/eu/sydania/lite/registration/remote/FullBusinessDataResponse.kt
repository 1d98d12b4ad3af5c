/*
 * Decodes a business record from JSON; the JSON keys businessTradeName and tradeNameList are read
 * into name and tradeNames.
 */
package eu.sydania.lite.registration.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only sbiCodes may be missing, and it then defaults to null; a missing key for any other property
 * makes decoding fail.
 */
@Serializable
data class FullBusinessDataResponse(
    @SerialName("businessTradeName")
    val name: String,
    val businessType: String,
    val persons: List<FullBusinessDataPersonDto>,
    @SerialName("tradeNameList")
    val tradeNames: List<String>,
    val address: FullBusinessDataAddressDto,
    val sbiCodes: List<FullBusinessDataSbiCode>? = null,
    val isExistingBusiness: Boolean,
    val isAbleToContinue: Boolean
)
