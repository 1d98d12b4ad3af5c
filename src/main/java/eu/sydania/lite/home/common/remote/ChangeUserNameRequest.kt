/*
 * Serializable pair of first and last name, both required non-null strings.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class ChangeUserNameRequest(
    val firstName: String,
    val lastName: String,
)
