package eu.sydania.lite.registration.remote

import verification.WarningTip
import kotlinx.serialization.Serializable

/**
 * Missing nameMatch or dateOfBirthMatch fields decode as false, never as a match.
 */
@Serializable
data class Au10tixTicketStatusResponse(
    val status: WarningTip,
    val nameMatch: Boolean = false,
    val dateOfBirthMatch: Boolean = false
)
