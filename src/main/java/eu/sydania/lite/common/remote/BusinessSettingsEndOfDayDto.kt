/*
 * Serializable hour-and-minute pair, kept as Long values; neither value is range-checked here.
 */
package eu.sydania.lite.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class BusinessSettingsEndOfDayDto(
    val hour: Long,
    val minute: Long,
    )
