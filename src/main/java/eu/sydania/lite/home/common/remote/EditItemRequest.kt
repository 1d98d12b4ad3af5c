/*
 * Serializable wrapper pairing a business id with an EditItemInnerRequest.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.Serializable

@Serializable
internal data class EditItemRequest(
    val businessId: String,
    val item: EditItemInnerRequest,
)
