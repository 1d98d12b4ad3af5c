/*
 * Serializable person record; with no defaults, every field must appear when decoding.
 */
package eu.sydania.lite.registration.remote

import kotlinx.serialization.Serializable

@Serializable
data class FullBusinessDataPersonDto(
    val firstName: String,
    val lastName: String,
    val dateOfBirth: String,
    val roles: List<String>,
)
