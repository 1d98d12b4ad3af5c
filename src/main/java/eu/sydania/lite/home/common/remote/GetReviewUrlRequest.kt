/*
 * Serializable pair of business and reference IDs, visible only within this module.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.Serializable

@Serializable
internal data class GetReviewUrlRequest(
    val businessId: String,
    val referenceId: String,
)
