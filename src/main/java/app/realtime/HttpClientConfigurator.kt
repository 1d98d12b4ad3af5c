/*
 * Builds the Ktor client setup for TransactionRemoteApi: index 0 is the root block. It passes new
 * instances with indexes 1 to 5 as the nested blocks for JSON negotiation, auth, response
 * validation, default headers and the bearer provider. Each nested block comes back into invoke
 * with that plugin's own config object as p0.
 */
package app.realtime

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.AuthConfig
import io.ktor.client.plugins.auth.providers.BearerAuthConfig
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.header
import io.ktor.serialization.kotlinx.json.json
import network.responseErrorHandler
import android.support.v4.media.a_2

/** Configures the HTTP client of [TransactionRemoteApi]; [index] selects the configured part. */
class HttpClientConfigurator(
    val owner: TransactionRemoteApi,
    val index: Int
) : (Any?) -> Unit {
    /**
     * p0 is cast to the config type its index expects, so pairing an index with another plugin's
     * config throws ClassCastException. Any index above 4, or below 0, ends in the bearer branch.
     */
    override fun invoke(p0: Any?) {
        val owner = this.owner
        when (this.index) {
            0 -> {
                val clientConfig = p0 as HttpClientConfig<*>
                clientConfig.install(ContentNegotiation, HttpClientConfigurator(owner, 1))
                clientConfig.install(Auth, HttpClientConfigurator(owner, 2))
                // With expectSuccess on, non-2xx responses throw, and those exceptions reach the
                // handler registered through index 3.
                clientConfig.expectSuccess = true
                clientConfig.HttpResponseValidator(HttpClientConfigurator(owner, 3))
                clientConfig.install(Logging) { app.auth.InitializerDispatch(15)(this) }
                clientConfig.install(HttpTimeout) { app.auth.InitializerDispatch(16)(this) }
                clientConfig.defaultRequest(HttpClientConfigurator(owner, 4))
            }

            1 -> {
                val negotiation = p0 as ContentNegotiationConfig
                negotiation.json(owner.json)
            }

            2 -> {
                val auth = p0 as AuthConfig
                auth.bearer(HttpClientConfigurator(owner, 5))
            }

            3 -> {
                val validator = p0 as HttpCallValidatorConfig
                validator.handleResponseExceptionWithRequest(responseErrorHandler(owner.json))
            }

            4 -> {
                val defaults = p0 as DefaultRequest.DefaultRequestBuilder
                // The DefaultRequest block runs for each request, so the language is read from the
                // current settings every time and a settings change applies from the next request
                // on.
                defaults.header(
                    "Accept-Language",
                    a_2.o(owner.appSettingsStore.currentSettings().language)
                )
            }

            else -> {
                val bearerConfig = p0 as BearerAuthConfig
                bearerConfig.loadTokens(LoadTokensAction(owner))
                bearerConfig.refreshTokens(RefreshTokenAction(owner))
                // Returning true attaches the stored token before any 401 challenge; false sends
                // the request without it and waits for the server to ask.
                bearerConfig.sendWithoutRequest { app.auth.InitializerDispatch(17)(it) as Boolean }
            }
        }
    }
}
