/*
 * Serializable device details for a transaction; a missing deviceName decodes as null.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class TransactionDeviceDetailsDto(
    val deviceId: String,
    val model: String,
    val manufacturer: String,
    val type: String,
    val deviceName: String? = null,
)
