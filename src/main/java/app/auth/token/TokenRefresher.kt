package app.auth.token

import logging.Logger2 as AppLogger
import eu.sydania.lite.common.remote.RefreshTokenResponseTokens
import io.ktor.client.call.body
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.RefreshTokensParams
import kotlinx.coroutines.CancellationException

/**
 * Refreshes the bearer token using the stored refresh token
 */
public class TokenRefresher(
    private val owner: AuthRemoteClient
) : suspend (RefreshTokensParams) -> BearerTokens? {

    override suspend fun invoke(receiver: RefreshTokensParams): BearerTokens? {
        return try {
            // The refresh token comes from the store, not from receiver, and is reused unchanged
            // in the new pair.
            val tokens = owner.tokenStore.getAuthTokens()
            val refreshTokenResponse =
                owner.remotePathProvider.refreshTokenSignIn(receiver.client, tokens.refreshToken)
                    .body<RefreshTokenResponseTokens>()

            val bearerToken = refreshTokenResponse.idToken
            // This replaces the list contents, so the only entry is the newest pair.
            owner.tokens.clear()
            owner.tokens.add(BearerTokens(bearerToken, tokens.refreshToken))
            val bearerTokenResponse = owner.tokens.lastOrNull()
            if (bearerTokenResponse == null) {
                AppLogger.log("No bearer token found")
            }
            bearerTokenResponse
        } catch (e: Exception) {
            // Cancellation is rethrown; any other exception is logged and turned into null.
            if (e is CancellationException) throw e
            AppLogger.log("Error refreshing token", e)
            null
        }
    }
}
