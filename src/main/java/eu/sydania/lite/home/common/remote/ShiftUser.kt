/*
 * Serializable model carrying only a user's email for kotlinx.serialization payloads.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class ShiftUser(
    val email: String,
)
