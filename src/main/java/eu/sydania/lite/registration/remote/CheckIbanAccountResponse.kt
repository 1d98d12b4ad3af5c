package eu.sydania.lite.registration.remote

import iban.AccountType
import iban.InfoTip
import iban.TipState
import kotlinx.serialization.Serializable

/**
 * Only accountNumberValidation must be present; a missing status or accountType decodes as null.
 */
@Serializable
data class CheckIbanAccountResponse(
    val accountNumberValidation: TipState,
    val status: InfoTip? = null,
    val accountType: AccountType? = null
)
