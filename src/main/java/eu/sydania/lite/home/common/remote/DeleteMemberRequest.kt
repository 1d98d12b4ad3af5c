/*
 * Serializable request body carrying a business id and a user id.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class DeleteMemberRequest(
    val businessId: String,
    val userId: String
)
