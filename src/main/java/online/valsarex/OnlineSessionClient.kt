/*
 * Talks to the online payment sessions API through one Ktor HttpClient that adds JSON
 * serialization, bearer auth from the stored tokens, an Accept-Language header and an error
 * handler for non-success responses. On construction the instance registers the client with the
 * path provider, seeds the in-memory token list from the token store, and then keeps appending to
 * that list from the store's token flow in its own scope. Each request method builds a request,
 * lets the path provider set the payments URL from a relative path, runs it on the shared client
 * and decodes the JSON body into the matching DTO.
 */
package online.valsarex

import io.ktor.client.engine.HttpClientEngine as k_2
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.logging.Logging
import android.support.v4.media.a_2
import app.datastore.AppSettingsRepository
import app.datastore.AuthTokensRepository
import logging.Logger2 as Logger
import app.build.AppBuildTypeProvider as CustomHeadersProvider
import network.responseErrorHandler
import app.auth2.RemotePathDefaults
import app.auth2.ApiClient as RemotePathProvider
import eu.sydania.lite.common.data.domain.AuthTokens
import eu.sydania.lite.common.remote.RefreshTokenResponseTokens
import eu.sydania.lite.home.screens.online_payment.remote.CreateOnlineSessionRequest
import eu.sydania.lite.home.screens.online_payment.remote.OnlineSessionCancelledDto
import eu.sydania.lite.home.screens.online_payment.remote.OnlineSessionCreatedDto
import eu.sydania.lite.home.screens.online_payment.remote.OnlineSessionDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * Ktor client for the online payment sessions API.
 */
class OnlineSessionClient(
    networkConfig: k_2,
    private val json: Json,
    private val authStore: AuthTokensRepository,
    private val remotePathProvider: RemotePathProvider,
    private val appSettingsStore: AppSettingsRepository,
    customHeadersProvider: CustomHeadersProvider
) {
    // Known bearer tokens, the newest one last.
    private val refreshTokens = mutableListOf<BearerTokens>()

    /**
     * Built once per instance on the engine passed in, so every request method and the token
     * refresh share its plugins.
     */
    private val httpClient = HttpClient(networkConfig) {

        install(ContentNegotiation) {
            json(json)
        }

        install(Auth) {
            bearer {
                // Ktor calls this to get the first tokens; the stored idToken is used as the
                // bearer access token.
                loadTokens {
                    val authTokens = authStore.getAuthTokens()
                    BearerTokens(
                        accessToken = authTokens.idToken,
                        refreshToken = authTokens.refreshToken
                    )
                }

                // Ktor's bearer provider runs this block after a 401 Unauthorized response and
                // retries the request with the tokens it returns.
                refreshTokens {
                    try {
                        val refreshTokenFromCache = authStore.getAuthTokens().refreshToken
                        // The refresh call goes through the same client, so it also passes through
                        // the installed plugins and response validator.
                        val refreshTokenResponse = remotePathProvider.refreshTokenSignIn(
                            client,
                            refreshTokenFromCache
                        ).body<RefreshTokenResponseTokens>()
                        // Only the id token is taken from the response; the refresh token kept is
                        // the one read from the store.
                        val refreshToken = refreshTokenFromCache
                        val accessToken = refreshTokenResponse.idToken
                        // Locked because the token-flow collector in init appends to the same list
                        // from another coroutine.
                        synchronized(refreshTokens) {
                            refreshTokens.add(
                                BearerTokens(
                                    accessToken = accessToken,
                                    refreshToken = refreshToken
                                )
                            )
                            // The entry just added is returned, so Ktor caches and sends it on the
                            // retry.
                            refreshTokens.last()
                        }
                    } catch (e: Exception) {
                        // Cancellation is rethrown; any other failure is logged and yields null.
                        if (e is CancellationException) throw e
                        Logger.error("Error refreshing token", e)
                        // Returning null tells Ktor the refresh failed, so the 401 response
                        // reaches the response validator.
                        null
                    }
                }

                // Attaches the bearer token to every request up front instead of waiting for a 401
                // challenge first.
                sendWithoutRequest { true }
            }
        }

        // Makes any non-2xx response throw, so the body() calls below only decode successful
        // responses.
        expectSuccess = true

        HttpResponseValidator {
            // Non-success responses are passed to the shared handler, which receives the same Json
            // instance.
            handleResponseExceptionWithRequest(responseErrorHandler(json))
        }

        install(Logging) {
        }

        install(HttpTimeout) {
        }

        // The defaultRequest block runs for each request, so the header follows the language
        // setting current when the request is sent.
        defaultRequest {
            header(
                HttpHeaders.AcceptLanguage,
                a_2.o(appSettingsStore.currentSettings().language)
            )
        }
    }

    /**
     * With a SupervisorJob, one failed child such as an abandon call does not cancel the token
     * collector or other children.
     */
    private val scope = CoroutineScope(SupervisorJob())

    init {
        remotePathProvider.addInterceptor(httpClient, RemotePathDefaults())

        val cachedAuthTokens = authStore.getAuthTokens()
        val refreshToken = cachedAuthTokens.refreshToken
        val accessToken = cachedAuthTokens.idToken
        // Seeds only when both tokens are present; for example, an empty idToken leaves the list
        // empty until the flow emits.
        if (!accessToken.isNullOrEmpty() && !refreshToken.isNullOrEmpty())
            refreshTokens.add(
                BearerTokens(
                    accessToken = accessToken,
                    refreshToken = refreshToken
                )
            )

        // Nulls are dropped, and the default instance is skipped so an empty store does not add
        // blank tokens.
        authStore.authTokensFlow.filterNotNull()
            .onEach { authTokens ->

                if (authTokens == AuthTokens.getDefaultInstance()) return@onEach

                val tokens = BearerTokens(
                    accessToken = authTokens.idToken,
                    refreshToken = authTokens.refreshToken
                )

                synchronized(refreshTokens) {
                    // Duplicates are checked only against the newest entry: with [A, B], a new
                    // emission of A is appended again.
                    if (refreshTokens.lastOrNull() != tokens) {
                        refreshTokens.add(tokens)
                    }
                }

            }
            .launchIn(scope)
    }

    /**
     * Fire-and-forget cancel of a session: errors are only logged and never surface. Runs in the
     * client's own scope.
     */
    fun abandonSession(sessionId: String) {
        // Launching in the client's scope lets the cancel outlive the caller's coroutine.
        scope.launch {
            try {
                cancelSession(sessionId)
                Logger.log(null, 3, "Abandoned session $sessionId cancelled", null)
            } catch (e: Exception) {
                Logger.log(null, 4, "Abandon-cancel for $sessionId failed: $e", null)
            }
        }
    }

    /** Fetches the current state of a session. */
    suspend fun fetchSession(sessionId: String): OnlineSessionDto {
        val requestContext = HttpRequestBuilder()
        // The path is relative, and the provider turns it into the full payments URL on the
        // builder.
        remotePathProvider.applyOnlinePaymentsUrl(requestContext, "sessions/$sessionId")
        requestContext.contentType(ContentType.Application.Json)
        requestContext.method = HttpMethod.Get
        // expectSuccess makes an error status throw before decoding, so an error body is never
        // parsed as OnlineSessionDto.
        return HttpStatement(requestContext, httpClient).execute().body()
    }

    /** Cancels a session (POST sessions/{id}/cancel). */
    suspend fun cancelSession(sessionId: String): OnlineSessionCancelledDto {
        val requestContext = HttpRequestBuilder()
        // Errors from this call reach the caller, unlike abandonSession, which catches them.
        remotePathProvider.applyOnlinePaymentsUrl(requestContext, "sessions/$sessionId/cancel")
        requestContext.contentType(ContentType.Application.Json)
        requestContext.method = HttpMethod.Post
        return HttpStatement(requestContext, httpClient).execute().body()
    }

    /**
     * Creates an online session, sending [idempotencyKey] as the `Idempotency-Key` header.
     */
    suspend fun createSession(
        request: CreateOnlineSessionRequest,
        idempotencyKey: String
    ): OnlineSessionCreatedDto {
        val requestContext = HttpRequestBuilder()
        remotePathProvider.applyOnlinePaymentsUrl(requestContext, "sessions")
        // The caller supplies the key, so retries of one creation can send the same value.
        requestContext.header("Idempotency-Key", idempotencyKey)
        // setBody keeps the request's type info, so ContentNegotiation serializes it with the
        // configured Json.
        requestContext.setBody(request)
        requestContext.contentType(ContentType.Application.Json)
        requestContext.method = HttpMethod.Post

        return HttpStatement(requestContext, httpClient).execute().body()
    }

    companion object
}
