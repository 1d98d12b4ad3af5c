/*
 * Serializable request body naming the business and device for terminal initiation.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * isRandomId is written under the JSON key isRandomDeviceId.
 */
@Serializable
internal data class InitiateTerminalRequest(
    val businessId: String,
    val deviceId: String,
    @SerialName("isRandomDeviceId")
    val isRandomId: Boolean
)
