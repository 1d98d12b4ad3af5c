/*
 * Serializable device settings; unlike the other two fields, paymentResultScreen has no default
 * value.
 */
package eu.sydania.lite.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class DeviceSettings(
    val paymentResultScreen: String?,
    val nfcStickerPosition: String? = null,
    val nfcLinkMode: String? = null,
)
