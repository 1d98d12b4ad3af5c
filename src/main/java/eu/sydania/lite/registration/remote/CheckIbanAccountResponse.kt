/*
 * Holds an IBAN check reply; status and accountType may be missing from the JSON and then stay
 * null.
 */
package eu.sydania.lite.registration.remote

import kotlinx.serialization.Serializable

@Serializable
data class CheckIbanAccountResponse(
    val accountNumberValidation: CheckIbanAccountNumberValidationResult,
    val status: CheckIbanAccountNumberStatusResult? = null,
    val accountType: String? = null
)
