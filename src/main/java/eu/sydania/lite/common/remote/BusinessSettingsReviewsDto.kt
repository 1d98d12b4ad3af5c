/*
 * Serialized review settings with two required flags and no defaults.
 */
package eu.sydania.lite.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class BusinessSettingsReviewsDto(
    val enabled: Boolean,
    val featureEnabled: Boolean
)
