package eu.sydania.lite.common.core

/** A new password set with the access token of a password reset or an invitation. */
data class LoginCredentials(val password: String, val accessToken: String) : LoginRequest()
