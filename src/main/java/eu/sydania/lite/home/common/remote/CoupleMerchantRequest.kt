/*
 * Serializable pair of business id and serial number, both required strings.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class CoupleMerchantRequest(
    val businessId: String,
    val serialNumber: String,
)
