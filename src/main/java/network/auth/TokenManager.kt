package network.auth

import io.ktor.client.request.HttpRequestBuilder as ExecutionContext
import io.ktor.client.statement.HttpResponse as HttpResponseCall
import app.http.config.RequestConfigAction

/**
 * Holds the bearer token callbacks and the shared token loader.
 */
internal class TokenManager(
    private val refreshTokens: suspend (RefreshContext) -> BearerTokens?,
    loadTokens: suspend () -> BearerTokens?,
    private val sendWithoutRequestCallback: (ExecutionContext) -> Unit,
) {
    /**
     * One loader serves both the per-request path and the refresh path.
     */
    private val tokenLoader = TokenLoader(loadTokens)

    /** Loads the tokens and, if there are any, applies them to the request's config. */
    suspend fun refresh(context: ExecutionContext) {
        // Without loaded tokens, the request config is left unchanged.
        val tokens = tokenLoader.load() ?: return
        RequestConfigAction(tokens, 8).invoke(context.headers)
    }

    /**
     * Runs [refreshTokens] under the loader's refresh lock.
     *
     * @param response The response passed on to the refresh callback
     * @return true if the refresh returned tokens, false otherwise
     */
    suspend fun tryLoadTokens(response: HttpResponseCall): Boolean {
        val newTokens = tokenLoader.withRefreshLock {
            val client = response.call.client
            // This load result is discarded; only refreshTokens decides the outcome.
            tokenLoader.load()
            refreshTokens(RefreshContext(client, response))
        }

        // A null from refreshTokens reports failure to the caller.
        return newTokens != null
    }
}
