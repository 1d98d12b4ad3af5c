/*
 * Implements a Ktor bearer-auth refresh callback that exchanges the stored refresh token for a new
 * id token, appends the new pair to the owner's headers and returns it, or null on failure.
 */
package app.realtime

import eu.sydania.lite.common.remote.RefreshTokenResponseTokens
import io.ktor.client.call.body
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.RefreshTokensParams
import java.util.concurrent.CancellationException
import logging.Logger2 as AppLogger

/** Refreshes current tokens. Returns the new tokens, or null when refreshing fails. */
class RefreshTokenAction(val owner: TransactionRemoteApi) : suspend (RefreshTokensParams) -> BearerTokens? {

    override suspend fun invoke(params: RefreshTokensParams): BearerTokens? {
        try {
            val owner = this.owner
            // The !! throws when no tokens are stored, and the catch turns that into a logged null
            // result.
            val oldTokens = owner.authRepository.getAuthTokens()!!
            val authService = owner.remotePathProvider
            val client = params.client
            val refreshToken = oldTokens.refreshToken

            val response = authService.refreshTokenSignIn(client, refreshToken)

            // Only idToken is read; the new pair keeps the old refresh token.
            val newIdToken = response.body<RefreshTokenResponseTokens>().idToken
            val tokens = owner.headers
            val oldRefreshToken = oldTokens.refreshToken
            tokens.add(BearerTokens(newIdToken, oldRefreshToken))
            return tokens.last()
        } catch (e: Exception) {
            this.logRefreshError(e)
            // Rethrowing lets coroutine cancellation propagate instead of reporting a failed
            // refresh.
            if (e is CancellationException) throw e
            return null
        }
    }

    private fun logRefreshError(e: Exception) {
        // Cancellation is not logged; it is rethrown by invoke.
        if (e !is CancellationException) {
            AppLogger.log("Error refreshing token", e)
        }
    }
}
