package app.realtime

import io.ktor.client.plugins.auth.providers.BearerTokens

/** Hands the bearer plugin the newest complete token pair of [owner], or null when none is held. */
class LoadTokensAction(val owner: TransactionRemoteApi) : suspend () -> BearerTokens? {

    override suspend fun invoke(): BearerTokens? = owner.headers.lastOrNull()
}
