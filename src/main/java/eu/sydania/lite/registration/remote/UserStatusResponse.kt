package eu.sydania.lite.registration.remote

import kotlinx.serialization.Serializable

/**
 * No field has a default, so every key must be present in the JSON or decoding fails.
 */
@Serializable
data class UserStatusResponse(
    val hasAccount: Boolean,
    val belongsToBusiness: Boolean,
    val hasPendingInvitation: Boolean,
) {
    /** An invited address without an account may register. */
    val canRegister: Boolean get() = hasPendingInvitation && !hasAccount

    /** The address already has an account. */
    val alreadyRegistered: Boolean get() = hasAccount
}
