/*
 * Decodes a kotlinx.serialization response that carries only a required referenceId string.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class AddTransactionMetadataResponse(
    val referenceId: String
)
