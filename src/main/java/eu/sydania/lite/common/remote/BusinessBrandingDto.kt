/*
 * Serializable holder for an optional business logo URL, null when absent.
 */
package eu.sydania.lite.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class BusinessBrandingDto(
    val businessLogoUrl: String? = null,
)
