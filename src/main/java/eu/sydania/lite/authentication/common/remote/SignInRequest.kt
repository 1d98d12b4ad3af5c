/*
 * Serializable sign-in payload carrying email, password and the enableMFA flag.
 */
package eu.sydania.lite.authentication.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class SignInRequest(
    val email: String,
    val password: String,
    val enableMFA: Boolean
)
