package eu.sydania.lite.registration.remote

import kotlinx.serialization.Serializable

/** Status of the bank account behind an IBAN check. */
@Serializable
enum class CheckIbanAccountNumberStatusResult { ACTIVE, INACTIVE, NOT_SUPPORTED, NOT_FOUND, UNKNOWN }
