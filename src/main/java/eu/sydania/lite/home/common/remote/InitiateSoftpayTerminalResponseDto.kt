/*
 * Serializable response carrying merchant and store IDs with a username and password.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.Serializable

@Serializable
internal data class InitiateSoftpayTerminalResponseDto(
    val softpayMerchantId: String,
    val storeId: String,
    val username: String,
    val password: String,
)
