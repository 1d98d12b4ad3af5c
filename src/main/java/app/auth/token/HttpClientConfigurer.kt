/*
 * Supplies every configuration block for AuthRemoteClient's HttpClient from one function object
 * whose id picks the block. Id 0 configures the client and creates instances with ids 1 to 5 for
 * the nested plugin blocks, so one host reference reaches them all. Each branch casts the receiver
 * to the type its id expects, so a mismatched pairing throws ClassCastException; any id other than
 * 0 to 4 is treated as the bearer block.
 */
package app.auth.token

import app.common.SharedFunctions
import app.session.SessionSuspendLambda
import io.ktor.client.plugins.CallRequestExceptionHandler
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BearerAuthConfig
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json

public class HttpClientConfigurer(
    private val host: AuthRemoteClient,
    private val id: Int
) : (Any?) -> Unit {

    override fun invoke(receiver: Any?) {
        when (this.id) {
            0 -> {
                val config = receiver as HttpClientConfig<*>
                config.install(ContentNegotiation, HttpClientConfigurer(host, 1))
                config.install(Auth, HttpClientConfigurer(host, 2))
                // Non-2xx responses now throw, and the handler installed by id 3 receives those
                // exceptions with their request.
                config.expectSuccess = true
                config.HttpResponseValidator(HttpClientConfigurer(host, 3))
                config.install(Logging, SharedFunctions(22))
                config.install(HttpTimeout, SharedFunctions(23))
                config.defaultRequest(HttpClientConfigurer(host, 4))
            }
            1 -> {
                (receiver as ContentNegotiationConfig).json(host.json)
            }
            2 -> {
                (receiver as io.ktor.client.plugins.auth.AuthConfig).bearer(HttpClientConfigurer(host, 5))
            }
            3 -> {
                (receiver as HttpCallValidatorConfig).handleResponseExceptionWithRequest(SessionSuspendLambda(host.json, null) as CallRequestExceptionHandler)
            }
            // The language is read from the settings store each time a request is prepared, not
            // once at setup.
            4 -> {
                (receiver as DefaultRequest.DefaultRequestBuilder).header(
                    HttpHeaders.AcceptLanguage,
                    android.support.v4.media.a_2.o(host.appSettingsStore.currentSettings().language)
                )
            }
            else -> {
                // loadTokens supplies the tokens Ktor attaches, refreshTokens runs TokenRefresher
                // after a 401, and sendWithoutRequest decides per request whether the token goes
                // out unprompted.
                val config = receiver as BearerAuthConfig
                config.loadTokens(BearerTokenLoader(host, null) as suspend () -> BearerTokens?)
                config.refreshTokens(TokenRefresher(host))
                config.sendWithoutRequest(SharedFunctions(24))
            }
        }
    }
}
