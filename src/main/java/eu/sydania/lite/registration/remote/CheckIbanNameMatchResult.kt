package eu.sydania.lite.registration.remote

import kotlinx.serialization.Serializable

/** How the account holder's name matched the name given with an IBAN check (serial names as the backend sends them). */
@Serializable
enum class CheckIbanNameMatchResult { MATCH, NO_MATCH, CLOSE_MATCH, COULD_NOT_MATCH, NAME_TOO_SHORT }
