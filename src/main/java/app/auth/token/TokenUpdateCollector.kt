package app.auth.token

import app.auth.cache.BearerTokenCache
import eu.sydania.lite.common.data.domain.AuthTokens
import network.auth.BearerTokens

/**
 * Used to update the bearer tokens when the token store is updated
 */
public class TokenUpdateCollector(
    private val owner: AuthRemoteClient
) : suspend (AuthTokens) -> Unit {

    override suspend fun invoke(value: AuthTokens) {
        // The default instance is skipped, so an emptied store leaves the current bearer tokens in
        // place.
        if (value != AuthTokens.getDefaultInstance()) {
            val tokenIdToken = value.idToken
            val refreshTokenFromStore = value.refreshToken

            val newTokens = BearerTokens(
                accessToken = tokenIdToken,
                refreshToken = refreshTokenFromStore,
            )

            // Only a changed pair clears the client's cached tokens, so repeated emissions cause
            // no reload. After the swap the list holds exactly newTokens.
            if (owner.tokens.lastOrNull() != newTokens) {
                with(owner) {
                    BearerTokenCache.clear(client)
                    tokens.clear()
                    tokens.add(newTokens)
                }
            }
        }
    }
}
