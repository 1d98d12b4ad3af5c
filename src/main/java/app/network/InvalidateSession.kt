package app.network

import io.ktor.client.HttpClient
import io.ktor.client.plugins.auth.authProvider
import io.ktor.client.plugins.auth.providers.BearerAuthProvider

/** Drops the bearer tokens the client's auth plugin holds, so its next request loads them afresh. */
fun invalidateSession(client: HttpClient) {
    client.authProvider<BearerAuthProvider>()?.clearToken()
}
