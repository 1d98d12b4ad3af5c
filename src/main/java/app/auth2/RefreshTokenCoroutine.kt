package app.auth2

import app.auth.AuthConfig
import eu.sydania.lite.common.remote.RefreshTokenResponseTokens
import network.auth.RefreshContext
import kotlinx.coroutines.CancellationException

class RefreshTokenCoroutine(private val config: AuthConfig) {

    /**
     * This returns null on any failure instead of throwing.
     */
    suspend fun refresh(context: RefreshContext): Z5.l_2? {
        return try {
            val currentToken = config.authTokensRepository.authTokens
            val response =
                config.apiClient.refreshTokenSignIn(
                    context.client,
                    currentToken.refreshToken
                )
            val refreshTokenResponse =
                response.body().receive<RefreshTokenResponseTokens>()

            // The new id token is paired with the refresh token already stored, not one from the
            // response. The list is appended, not cleared.
            config.tokens.add(
                Z5.l_2(
                    refreshTokenResponse.idToken,
                    currentToken.refreshToken
                )
            )

            val tokens = config.tokens.lastOrNull()
            if (tokens == null) {
                Logger2.error(
                    "No bearer token found"
                )
            }
            tokens
        } catch (e: Exception) {
            // Cancellation is kept out of the log, but it still yields null.
            if (e !is CancellationException) {
                Logger2.error("Error refreshing token", e)
            }
            null
        }
    }
}
