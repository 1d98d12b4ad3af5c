/*
 * Refreshes bearer tokens for a Ktor auth provider. The stored refresh token goes to the API
 * client, and the returned id token is paired with that same refresh token. The pair is appended
 * to the config's shared token list, and the list's last entry is returned.
 */
package app.auth2

import app.resources.AuthConfig
import io.ktor.client.call.body
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.RefreshTokensParams as RefreshContext
import logging.Logger2
import eu.sydania.lite.common.remote.RefreshTokenResponseTokens
import kotlinx.coroutines.CancellationException

class RefreshTokenCoroutine(private val config: AuthConfig) {

    /**
     * This returns null on any failure instead of throwing, and rethrows a cancellation.
     */
    suspend fun refresh(context: RefreshContext): BearerTokens? {
        return try {
            val currentToken = config.authTokensRepository.getAuthTokens()
            val response =
                config.apiClient.refreshTokenSignIn(
                    context.client,
                    currentToken.refreshToken
                )
            val refreshTokenResponse =
                response.body<RefreshTokenResponseTokens>()

            // The response supplies only the id token, so the refresh token stays the stored one.
            config.tokens.add(
                BearerTokens(
                    refreshTokenResponse.idToken,
                    currentToken.refreshToken
                )
            )

            // Reads back the list's last entry rather than returning the object just built.
            val tokens = config.tokens.lastOrNull()
            if (tokens == null) {
                Logger2.error(
                    "No bearer token found"
                )
            }
            tokens
        } catch (e: Exception) {
            // CancellationException is itself an Exception, so without this check the catch would
            // swallow coroutine cancellation.
            if (e is CancellationException) throw e
            // Cancellation is kept out of the log and is rethrown.
            Logger2.error("Error refreshing token", e)
            null
        }
    }
}
