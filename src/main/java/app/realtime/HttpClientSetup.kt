/*
 * Builds the Ktor client setup for RemoteApiClient by index, the same way: index 0 installs the
 * plugins and hands new instances with indexes 1 to 4 to JSON negotiation, response validation,
 * default headers and WebSockets, with no auth plugin installed.
 */
package app.realtime

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.request.header
import io.ktor.serialization.kotlinx.KotlinxWebsocketSerializationConverter
import io.ktor.serialization.kotlinx.json.json
import network.responseErrorHandler
import android.support.v4.media.CommonUtils.Companion.languageCode

/** Adds default configuration. */
class HttpClientSetup(val owner: RemoteApiClient, val index: Int) : (Any?) -> Unit {
    /**
     * Any index above 3, or below 0, falls to the WebSockets branch, and p0 must be the config
     * type of the chosen branch or the cast throws.
     */
    override fun invoke(p0: Any?) {
        when (index) {
            0 -> {
                val clientConfig = p0 as HttpClientConfig<*>
                clientConfig.install(ContentNegotiation, HttpClientSetup(owner, 1))
                clientConfig.expectSuccess = true
                clientConfig.HttpResponseValidator(HttpClientSetup(owner, 2))
                clientConfig.install(Logging) { app.lambda.LambdaSwitch(1)(this) }
                clientConfig.install(HttpTimeout) { app.lambda.LambdaSwitch(2)(this) }
                clientConfig.defaultRequest(HttpClientSetup(owner, 3))
                clientConfig.WebSockets(HttpClientSetup(owner, 4))
            }

            1 -> {
                (p0 as ContentNegotiationConfig).json(owner.json)
            }

            2 -> {
                (p0 as HttpCallValidatorConfig).handleResponseExceptionWithRequest(responseErrorHandler(owner.json))
            }

            // Evaluated for each request, so Accept-Language follows the language setting current
            // at send time.
            3 -> {
                (p0 as DefaultRequest.DefaultRequestBuilder).header(
                    "Accept-Language",
                    owner.tokenStore.currentSettings().language.languageCode()
                )
            }

            else -> {
                val webSockets = p0 as WebSockets.Config
                // Using the same json as for HTTP bodies makes objects sent or received over
                // WebSocket frames use the same format as the REST calls.
                webSockets.contentConverter = KotlinxWebsocketSerializationConverter(owner.json)
            }
        }
    }
}
