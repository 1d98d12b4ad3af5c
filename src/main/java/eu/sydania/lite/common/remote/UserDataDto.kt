/*
 * Serializable user record nesting business wrappers and an optional phone, decoded with
 * kotlinx.serialization.
 */
package eu.sydania.lite.common.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.AccountType

/**
 * Decoding fails without email, _id or businesses; a missing type key falls back to
 * AccountType.UserAccount.
 */
@Serializable
data class UserDataDto(
    val name: String? = null,
    val email: String,
    @SerialName("_id") val id: String,
    val businesses: List<BusinessDataWrapperDto>,
    val phone: UserPhoneDto? = null,
    @SerialName("type") val accountType: AccountType = AccountType.UserAccount
)
