/*
 * Wraps a Ktor HttpClient for the account endpoints and keeps an in-memory list of bearer token
 * pairs, which TokenRefresher replaces on refresh. Construction builds the client through
 * HttpClientConfigurer, registers an interceptor on it, seeds the list from the token store, and
 * then follows the store's token flow on its own scope. Each request method sends one call named
 * through remotePathProvider and, where it returns a value, decodes the JSON body.
 */
package app.auth.token

import app.build.AppBuildTypeProvider
import app.datastore.AppSettingsRepository
import app.datastore.AuthTokensRepository
import app.auth2.RemotePathDefaults
import app.auth2.ApiClient
import eu.sydania.lite.common.remote.RefreshTokenResponseTokens
import eu.sydania.lite.common.remote.ResendOtpRequest
import eu.sydania.lite.common.remote.SubmitOtpRequest
import eu.sydania.lite.registration.remote.FetchInvitedUserResponse
import eu.sydania.lite.registration.remote.OtpSubmitResponse
import eu.sydania.lite.registration.remote.RegisterRequest
import eu.sydania.lite.registration.remote.UserStatusResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.json.Json

public class AuthRemoteClient(
    engine: HttpClientEngine,
    public val json: Json,
    public val tokenStore: AuthTokensRepository,
    public val remotePathProvider: ApiClient,
    public val appSettingsStore: AppSettingsRepository,
    customHeadersProvider: AppBuildTypeProvider,
) {

    /**
     * SupervisorJob keeps one failed child, such as the token flow collector, from cancelling the
     * scope's other coroutines.
     */
    public val scope: CoroutineScope = CoroutineScope(SupervisorJob())

    /**
     * The newest pair is always last. TokenUpdateCollector and TokenRefresher both cut the list to
     * one entry.
     */
    public val tokens: ArrayList<BearerTokens> = ArrayList<BearerTokens>()

    /** The token list as logout clears it. */
    public val cache: ArrayList<BearerTokens> get() = tokens

    /**
     * Built with this passed to HttpClientConfigurer while construction is still running; it must
     * stay above init, which hands it to addInterceptor, because Kotlin runs property initializers
     * and init blocks in textual order.
     */
    public val client: HttpClient = HttpClient(engine, HttpClientConfigurer(this, 0))

    init {
        remotePathProvider.addInterceptor(client, RemotePathDefaults())

        // This local shadows the list property, so the seed below names this.tokens explicitly.
        val tokens = tokenStore.getAuthTokens()
        val idToken = tokens.idToken
        val refreshToken = tokens.refreshToken

        // check if there is a token present
        val tokenPresent = idToken.isNullOrEmpty() || refreshToken.isNullOrEmpty()

        // tokenPresent is true when either value is null or empty, so a pair is added only when
        // both are non-empty; a stored refresh token with a null id token leaves the list empty.
        if (!tokenPresent) {
            this.tokens.add(
                BearerTokens(
                    accessToken = idToken,
                    refreshToken = refreshToken,
                )
            )
        }

        // update the bearer tokens when the token store is updated
        tokenStore.authTokensFlow.filterNotNull().onEach(TokenUpdateCollector(this)).launchIn(scope)
    }

    /**
     * Trades the stored refresh token for a new id token and saves it with the unchanged refresh
     * token, the initial flag and the stored shouldCheckDeviceConfiguration; only the store
     * changes here, and init follows its flow.
     */
    public suspend fun refreshSession(initial: Boolean) {
        val tokens = tokenStore.getAuthTokens()

        val response =
            remotePathProvider.refreshTokenSignIn(client, tokens.refreshToken)
                .body<RefreshTokenResponseTokens>()

        tokenStore.saveAuthTokens(
            response.idToken,
            tokens.refreshToken,
            initial,
            tokens.shouldCheckDeviceConfiguration
        )
    }

    /**
     * With expectSuccess set on the client, a non-2xx status throws before the body is decoded.
     */
    public suspend fun submitOtp(
        registeredEmail: String,
        otp: String
    ): OtpSubmitResponse =
        client.post {
            remotePathProvider.applyAccountUrl(this, "submitotp")
            setBody(SubmitOtpRequest(registeredEmail, otp))
            contentType(ContentType.Application.Json)
        }
            .body<OtpSubmitResponse>()

    public suspend fun getUserStatus(
        email: String
    ): UserStatusResponse =
        client.get {
            parameter("email", email)
            remotePathProvider.applyAccountUrl(this, "getUserStatus")
            contentType(ContentType.Application.Json)
        }
            .body<UserStatusResponse>()

    /** Registers an invited address; the account then waits for the code mailed to it. */
    public suspend fun register(email: String) {
        // The response body is not read, so success means only that no exception was thrown.
        client.post {
            remotePathProvider.applyAccountUrl(this, "register")
            setBody(RegisterRequest(email))
            contentType(ContentType.Application.Json)
        }
    }

    /** Mails the registration code again to an address that registered. */
    public suspend fun resendOtp(email: String) {
        client.post {
            remotePathProvider.applyAccountUrl(this, "resendotp")
            setBody(ResendOtpRequest(email))
            contentType(ContentType.Application.Json)
        }
    }

    public suspend fun fetchInvitedUser(): FetchInvitedUserResponse =
        client.get {
            remotePathProvider.applyAccountUrl(this, "fetchInvitedUser")
            contentType(ContentType.Application.Json)
        }
            .body<FetchInvitedUserResponse>()

    public companion object {
        // Holds the endpoint names that submitOtp, getUserStatus, register and resendOtp pass to
        // applyAccountUrl, plus refreshTokenSignIn.
        public val unauthenticatedEndpoints: Set<String> = setOf(
            "register",
            "submitotp",
            "resendotp",
            "getUserStatus",
            "refreshTokenSignIn",
        )
    }
}
