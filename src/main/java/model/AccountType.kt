package model

import kotlinx.serialization.Serializable

/** The kind of account the backend reports for a user. */
@Serializable
enum class AccountType { ServiceAccount, UserAccount }
