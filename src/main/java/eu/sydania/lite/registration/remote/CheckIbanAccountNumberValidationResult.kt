package eu.sydania.lite.registration.remote

import kotlinx.serialization.Serializable

/** Whether an IBAN passed validation. */
@Serializable
enum class CheckIbanAccountNumberValidationResult { VALID, NOT_VALID }
