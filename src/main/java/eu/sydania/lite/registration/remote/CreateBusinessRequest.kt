/*
 * Serializable request body that groups business details and user details into one payload.
 */
package eu.sydania.lite.registration.remote

import kotlinx.serialization.Serializable

@Serializable
internal data class CreateBusinessRequest(
    val business: CreateBusinessRequestBusinessInfo,
    val user: CreateBusinessRequestUserInfo,
)
