/*
 * Serializable request whose serialized form holds just one field, code.
 */
package eu.sydania.lite.authentication.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class VerifyCylaZoCodeRequest(
    val code: String,
)
