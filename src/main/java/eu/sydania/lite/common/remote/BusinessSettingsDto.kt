/*
 * Serializable business settings, one nested object per area.
 */
package eu.sydania.lite.common.remote

import kotlinx.serialization.Serializable

/**
 * Decoding requires every section except branding, which falls back to null when absent.
 */
@Serializable
data class BusinessSettingsDto(
    val reviews: BusinessSettingsReviewsDto,
    val payments: BusinessSettingsPaymentsDto,
    val endOfDay: BusinessSettingsEndOfDayDto,
    val receipt: BusinessSettingsReceiptDto,
    val reports: BusinessSettingsReportsDto,
    val zenneMex: BusinessSettingsZenneMexDto,
    val branding: BusinessBrandingDto? = null
)
