package eu.sydania.lite.authentication.common.remote

import kotlinx.serialization.Serializable

/** Answer to a sign-in or password-reset start: the session of the one-time code challenge. */
@Serializable
data class AuthenticationResponse(
    val session: String,
)
