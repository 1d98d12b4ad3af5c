/*
 * Serializable response model holding a name-match result, an optional suggested name and nested
 * account data.
 */
package eu.sydania.lite.registration.remote

import kotlinx.serialization.Serializable

@Serializable
internal data class CheckIbanResponse(
    val nameMatchResult: String,
    val nameSuggestion: String? = null,
    val account: CheckIbanAccountResponse,
)
