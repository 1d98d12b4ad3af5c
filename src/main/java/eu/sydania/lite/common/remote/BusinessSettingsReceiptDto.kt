/*
 * Serialized receipt settings: showAddress is required, while text, qrCode and logoUrl default to
 * null when absent.
 */
package eu.sydania.lite.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class BusinessSettingsReceiptDto(
    val showAddress: Boolean,
    val text: String? = null,
    val qrCode: String? = null,
    val logoUrl: String? = null
)
