/*
 * Serializable payload of business, user and original transaction identifiers.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only businessId and userId are renamed, to bid and uid, when serialized.
 */
@Serializable
data class AddRefundOrVoidMetadataRequest(
    @SerialName("bid")
    val businessId: String,
    @SerialName("uid")
    val userId: String,
    val originalTransactionId: String,
    val originalSaleMappingId: String
)
