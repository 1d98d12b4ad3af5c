/*
 * Mirrors each stored token change into the owning client: a differing pair replaces the token
 * list and drops Ktor's cached bearer tokens.
 */
package app.auth.token

import io.ktor.client.plugins.auth.authProvider
import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import eu.sydania.lite.common.data.domain.AuthTokens
import io.ktor.client.plugins.auth.providers.BearerTokens

/**
 * Used to update the bearer tokens when the token store is updated
 */
public class TokenUpdateCollector(
    private val owner: AuthRemoteClient
) : suspend (AuthTokens) -> Unit {

    override suspend fun invoke(value: AuthTokens) {
        // Default instances are skipped, so the list keeps its current entries.
        if (value != AuthTokens.getDefaultInstance()) {
            val tokenIdToken = value.idToken
            val refreshTokenFromStore = value.refreshToken

            val newTokens = BearerTokens(
                accessToken = tokenIdToken,
                refreshToken = refreshTokenFromStore,
            )

            if (owner.tokens.lastOrNull() != newTokens) {
                with(owner) {
                    // clearToken makes the provider call loadTokens again on the next request
                    // instead of reusing its cached pair; if no bearer provider is installed, this
                    // step is skipped.
                    client.authProvider<BearerAuthProvider>()?.clearToken()
                    tokens.clear()
                    tokens.add(newTokens)
                }
            }
        }
    }
}
