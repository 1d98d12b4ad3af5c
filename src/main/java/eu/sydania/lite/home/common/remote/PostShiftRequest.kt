/*
 * Serializable pair of business and user ids, encoded by kotlinx.serialization.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class PostShiftRequest(
    val businessId: String,
    val userId: String,
)
