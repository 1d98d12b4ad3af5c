/*
 * Configures a Ktor HttpClient through one Function1 class, where caseIndex picks which block
 * invoke() runs. Case 0 is the root client block. It installs the plugins and hands each plugin's
 * config to a new instance with cases 1 to 5, all sharing the same AuthConfig. Case 2 nests case 6
 * for the bearer setup, and any index outside 0 to 5 falls to that bearer branch. Each branch
 * casts p0 to the receiver type it expects, so an instance must only reach the matching plugin, or
 * a ClassCastException follows.
 */
package app.auth2

import android.support.v4.media.a_2
import app.auth.InitializerDispatch
import app.resources.AuthConfig
import io.ktor.client.HttpClientConfig as ClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BearerAuthConfig
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.serialization.WebsocketContentConverter
import io.ktor.serialization.kotlinx.json.json
import network.responseErrorHandler

class HttpClientConfigurator(
    private val config: AuthConfig,
    // Selects which configuration block invoke() runs
    private val caseIndex: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p0: Any?) {
        when (caseIndex) {
            0 -> {
                val request = p0 as ClientConfig<*>

                request.install(ContentNegotiation, HttpClientConfigurator(config, 1))
                request.install(Auth, HttpClientConfigurator(config, 2))

                // With expectSuccess true, non-2xx responses surface as exceptions, which the
                // validator built by case 3 then receives.
                request.expectSuccess = true

                request.HttpResponseValidator(HttpClientConfigurator(config, 3))
                request.install(Logging, InitializerDispatch(15) as LoggingConfig.() -> Unit)
                request.install(HttpTimeout, InitializerDispatch(16) as HttpTimeoutConfig.() -> Unit)
                request.defaultRequest(HttpClientConfigurator(config, 4))

                request.install(
                    WebSockets,
                    HttpClientConfigurator(config, 5)
                )
            }

            1 -> {
                val request = p0 as ContentNegotiationConfig
                // The shared config.json instance is used for body serialization, and case 3
                // passes the same instance to responseErrorHandler.
                request.json(config.json)
            }

            2 -> {
                val request = p0 as io.ktor.client.plugins.auth.AuthConfig
                request.bearer(HttpClientConfigurator(config, 6))
            }

            3 -> {
                val request = p0 as HttpCallValidatorConfig
                request.handleResponseExceptionWithRequest(responseErrorHandler(config.json))
            }

            4 -> {
                val request = p0 as DefaultRequest.DefaultRequestBuilder
                // The language is read each time this default-request block runs, so the header
                // follows the setting at request time rather than at client creation.
                val currentLangCode =
                    config.settings.currentSettings().language
                request.header(
                    "Accept-Language",
                    a_2.o(currentLangCode)
                )
            }

            5 -> {
                val request = p0 as WebSockets.Config
                // This is an unchecked cast, so config.pipe must be a WebsocketContentConverter or
                // client setup throws.
                request.contentConverter = config.pipe as WebsocketContentConverter
            }

            else -> {
                val request = p0 as BearerAuthConfig
                // The newest entry of config.tokens is the current pair, and an empty list yields
                // null.
                request.loadTokens { config.tokens.lastOrNull() }
                // On refresh, work is delegated to RefreshTokenCoroutine, which appends the new
                // pair to config.tokens and returns it, or returns null on failure.
                request.refreshTokens { RefreshTokenCoroutine(config).refresh(this) }
                request.sendWithoutRequest(InitializerDispatch(17) as (HttpRequestBuilder) -> Boolean)
            }
        }
    }
}
