/*
 * Deserializes a response whose JSON "link" object becomes linkData.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetReviewUrlResponse(
    @SerialName("link")
    val linkData: ReviewLinkResponse,
)
