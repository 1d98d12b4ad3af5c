package app.realtime

import eu.sydania.lite.common.data.domain.AuthTokens
import io.ktor.client.plugins.auth.providers.BearerTokens

/** Saves received tokens unless they are the default ones or equal to the last saved tokens. */
class SaveTokensAction(val store: TransactionRemoteApi) : suspend (AuthTokens) -> Unit {

    override suspend fun invoke(tokens: AuthTokens) {
        if (tokens != AuthTokens.getDefaultInstance()) {
            val idToken = tokens.idToken
            val refreshToken = tokens.refreshToken
            val bearerTokens = BearerTokens(idToken, refreshToken)
            val store = this.store

            // Only the newest entry is compared. A, B, A therefore stores three entries, while A,
            // A stores one.
            if (store.headers.lastOrNull() != bearerTokens) {
                store.headers.add(bearerTokens)
            }
        }
    }
}
