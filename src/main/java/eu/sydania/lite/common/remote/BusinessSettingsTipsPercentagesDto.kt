/*
 * Serializable holder of three tip percentages, with flags for hiding the third and showing
 * calculated tips.
 */
package eu.sydania.lite.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class BusinessSettingsTipsPercentagesDto(
    val percentage1: Double,
    val percentage2: Double,
    val percentage3: Double,
    val hidePercentage3: Boolean,
    val showCalculatedTip: Boolean
)
