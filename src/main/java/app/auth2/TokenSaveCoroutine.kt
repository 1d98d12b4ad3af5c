/*
 * Makes an AuthTokens pair the only entry in config.tokens, skipping the default instance and any
 * pair equal to the newest one already held.
 */
package app.auth2

import app.resources.AuthConfig
import io.ktor.client.plugins.auth.authProvider
import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import io.ktor.client.plugins.auth.providers.BearerTokens
import eu.sydania.lite.common.data.domain.AuthTokens

class TokenSaveCoroutine(private val config: AuthConfig) {
    suspend fun save(authTokens: AuthTokens) {
        if (authTokens != AuthTokens.getDefaultInstance()) {
            val newTokens = BearerTokens(authTokens.idToken, authTokens.refreshToken)
            val currentLatest = config.tokens.lastOrNull()

            if (currentLatest != newTokens) {
                // Clearing the provider's cached token makes Ktor call loadTokens again, which
                // then reads the pair added below.
                config.client.authProvider<BearerAuthProvider>()?.clearToken()
                config.tokens.clear()
                config.tokens.add(newTokens)
            }
        }
    }
}
