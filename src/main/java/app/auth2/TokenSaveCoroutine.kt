package app.auth2

import app.auth.AuthConfig
import eu.sydania.lite.common.data.domain.AuthTokens

class TokenSaveCoroutine(private val config: AuthConfig) {
    suspend fun save(authTokens: AuthTokens) {
        // The default instance is skipped, so an empty value never replaces stored tokens.
        if (authTokens != AuthTokens.getDefaultInstance()) {
            val newTokens = Z5.l_2(authTokens.idToken, authTokens.refreshToken)
            val currentLatest = config.tokens.lastOrNull()

            // Only a changed pair releases the client's auth and replaces the list, leaving
            // exactly one entry.
            if (currentLatest != newTokens) {
                config.client.releaseAuth()
                config.tokens.clear()
                config.tokens.add(newTokens)
            }
        }
    }
}
