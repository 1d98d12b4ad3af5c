/*
 * Kotlinx-serializable model of five required strings, so decoding fails if any field is absent.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.Serializable

@Serializable

data class ReviewLinkResponse(
    val code: String,
    val businessId: String,
    val redirectPage: String,
    val originType: String,
    val fullUrl: String,
)
