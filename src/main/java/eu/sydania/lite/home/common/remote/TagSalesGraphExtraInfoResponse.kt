/*
 * Decodes a tag sales graph's extra info: one average-income-per-option Float.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class TagSalesGraphExtraInfoResponse(
    val averageIncomePerOption: Float
)
