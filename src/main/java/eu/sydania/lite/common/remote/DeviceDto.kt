/*
 * Serializable device record that maps incoming JSON fields to Kotlin properties.
 */
package eu.sydania.lite.common.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys "_id" and "settings" map to id and deviceSettings; shortDisplayId falls back to
 * null when the field is absent.
 */
@Serializable
data class DeviceDto(
    @SerialName("_id") val id: String,
    @SerialName("type") val type: String,
    val manufacturer: String?,
    val deviceId: String,
    val deviceName: String,
    val model: String?,
    val shortId: String,
    val shortDisplayId: String? = null,
    @SerialName("settings")
    val deviceSettings: DeviceSettings?
)
