/*
 * Holds the invited user returned by a fetch, if there is one.
 */
package eu.sydania.lite.registration.remote

import eu.sydania.lite.common.remote.UserDataDto
import kotlinx.serialization.Serializable

/**
 * The null default lets a payload without a user key still decode.
 */
@Serializable
data class FetchInvitedUserResponse(
    val user: UserDataDto? = null
)
