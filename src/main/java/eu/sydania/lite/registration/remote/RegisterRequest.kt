/*
 * Serializable body carrying one email string, with no default and no null allowed.
 */
package eu.sydania.lite.registration.remote

import kotlinx.serialization.Serializable

@Serializable
data class RegisterRequest(
    val email: String,
)
