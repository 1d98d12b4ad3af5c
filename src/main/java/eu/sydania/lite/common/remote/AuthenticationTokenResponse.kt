/*
 * Serializable response with session, tokens and user, each defaulting to null so decoding accepts
 * its absence.
 */
package eu.sydania.lite.common.remote

import eu.sydania.lite.authentication.common.remote.AuthenticationTokenResponseTokens
import kotlinx.serialization.Serializable

@Serializable
data class AuthenticationTokenResponse(
    val session: String? = null,
    val tokens: AuthenticationTokenResponseTokens? = null,
    val user: UserDataDto? = null
)
