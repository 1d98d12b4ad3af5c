package eu.sydania.lite.registration.remote

import model.ActionEvent
import kotlinx.serialization.Serializable

/**
 * nameSuggestion may be absent when decoding; nameMatchResult and account are required.
 */
@Serializable
internal data class CheckIbanResponse(
    val nameMatchResult: ActionEvent,
    val nameSuggestion: String? = null,
    val account: CheckIbanAccountResponse,
)
