package app.auth2

import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.Sender
import io.ktor.client.request.HttpRequestBuilder

/** Send interceptor of a client that [api] serves: adds the [defaults] headers, then sends. */
class AuthRefreshInterceptor(
    private val defaults: RemotePathDefaults,
    api: ApiClient,
) : suspend (Sender, HttpRequestBuilder) -> HttpClientCall {
    override suspend fun invoke(sender: Sender, request: HttpRequestBuilder): HttpClientCall {
        for ((name, value) in defaults.headers) {
            if (!request.headers.contains(name)) request.headers.append(name, value)
        }
        return sender.execute(request)
    }
}
