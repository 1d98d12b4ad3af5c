/*
 * Sends account flows (password reset, sign-in with a mailed code, code verification) as JSON POST
 * calls over one Ktor client and decodes each answer into its response type. Every method builds
 * an HttpRequestBuilder whose URL comes from remotePathProvider.applyAccountUrl with a relative
 * path, runs it through HttpStatement on httpClient and reads the typed body from the response's
 * call. Some calls add a step: the raw response first goes to
 * ViewerTimeZoneResolver.resolveTimeZone with appSettingsStore. The client is configured at
 * construction so that an error status throws before any body is decoded.
 */
package app.auth

import app.auth2.ApiClient
import app.auth2.ViewerTimeZoneResolver
import app.build.AppBuildTypeProvider
import app.datastore.AppSettingsRepository
import app.session.SessionSuspendLambda
import eu.sydania.lite.authentication.common.remote.AuthenticationResponse
import eu.sydania.lite.authentication.common.remote.ForgotPasswordOtpResponse
import eu.sydania.lite.authentication.common.remote.ForgotPasswordRequest
import eu.sydania.lite.authentication.common.remote.ResendSignInOtpResponse
import eu.sydania.lite.authentication.common.remote.SetPasswordRequest
import eu.sydania.lite.authentication.common.remote.SignInRequest
import eu.sydania.lite.authentication.common.remote.SubmitAuthOtpRequest
import eu.sydania.lite.authentication.common.remote.VerifyCylaZoCodeRequest
import eu.sydania.lite.common.remote.AuthenticationTokenResponse
import eu.sydania.lite.common.remote.ResendOtpRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.CallRequestExceptionHandler
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

class RemoteAuthService(
    engine: HttpClientEngine,
    val json: Json,
    val remotePathProvider: ApiClient,
    val appSettingsStore: AppSettingsRepository,
    customHeadersProvider: AppBuildTypeProvider,
) {
    // Matches a JSON `"password": "..."` pair.
    private val passwordPattern = Regex(""""password"\s*:\s*"[^"]*"""")

    /**
     * Built on the injected engine, so the caller chooses the transport; ContentNegotiation with
     * the shared json encodes the objects passed to setBody and decodes every call.body result.
     */
    internal val httpClient = HttpClient(engine) {
        install(ContentNegotiation) {
            json(json)
        }
        // An error answer throws, and the response validation turns its error code into the flow
        // exception the account screens handle.
        expectSuccess = true
        HttpResponseValidator {
            @Suppress("UNCHECKED_CAST")
            handleResponseExceptionWithRequest(SessionSuspendLambda(json, null) as CallRequestExceptionHandler)
        }
    }

    companion object {}

    /**
     * This works only because httpClient is declared above it: Kotlin runs property initializers
     * and init blocks in declaration order, so moving this block higher would pass addInterceptor
     * an uninitialized client. The custom headers are read once, at construction.
     */
    init {
        remotePathProvider.addInterceptor(httpClient, customHeadersProvider.customHeaders())
    }

    /**
     * Posts a ForgotPasswordRequest with the email to the "initiateAuthWithEmail" path and returns
     * the decoded AuthenticationResponse; a failing status throws from execute() instead of
     * returning.
     */
    suspend fun forgotPassword(email: String): AuthenticationResponse {
        val pathBuilder = HttpRequestBuilder().apply {
            remotePathProvider.applyAccountUrl(this, "initiateAuthWithEmail")
            setBody(ForgotPasswordRequest(email))
            contentType(ContentType.Application.Json)
            method = HttpMethod.Post
        }

        // The body is decoded straight from the executed response's call, with no timezone step on
        // this path.
        return HttpStatement(pathBuilder, httpClient).execute().call
            .body<AuthenticationResponse>()
    }

    /**
     * Same request shape as forgotPassword but sends a ResendOtpRequest to "signIn/resendotp"; the
     * result is not passed through ViewerTimeZoneResolver.
     */
    suspend fun resendSignInOtp(email: String): ResendSignInOtpResponse {
        val pathBuilder = HttpRequestBuilder().apply {
            remotePathProvider.applyAccountUrl(this, "signIn/resendotp")
            setBody(ResendOtpRequest(email))
            contentType(ContentType.Application.Json)
            method = HttpMethod.Post
        }

        return HttpStatement(pathBuilder, httpClient).execute().call
            .body<ResendSignInOtpResponse>()
    }

    /**
     * Sends the new password and the access token together in one SetPasswordRequest to
     * "resetPassword".
     */
    suspend fun resetPassword(password: String, accessToken: String): AuthenticationTokenResponse {
        val pathBuilder = HttpRequestBuilder().apply {
            remotePathProvider.applyAccountUrl(this, "resetPassword")
            setBody(SetPasswordRequest(password, accessToken))
            contentType(ContentType.Application.Json)
            method = HttpMethod.Post
        }

        // Calls that return tokens (resetPassword, signIn, submitSignInOtp, verifyCylaZoCode)
        // pass the response to ViewerTimeZoneResolver with the settings store before the body is
        // read. The other calls skip this step, so keep any new token call in the first group.
        val httpResponse = HttpStatement(pathBuilder, httpClient).execute()
        // The body is read from the call of the object that resolveTimeZone returns, not from
        // httpResponse directly.
        return ViewerTimeZoneResolver.resolveTimeZone(httpResponse, appSettingsStore).call
            .body<AuthenticationTokenResponse>()
    }

    /**
     * Returns an AuthenticationResponse rather than a token response, yet still goes through the
     * timezone step like the other methods that use resolveTimeZone.
     */
    suspend fun signIn(email: String, password: String): AuthenticationResponse {
        val pathBuilder = HttpRequestBuilder().apply {
            remotePathProvider.applyAccountUrl(this, "signIn")
            // enableMFA is always true here: the backend answers with the session of a mailed code.
            setBody(SignInRequest(email, password, enableMFA = true))
            contentType(ContentType.Application.Json)
            method = HttpMethod.Post
        }

        val httpResponse = HttpStatement(pathBuilder, httpClient).execute()
        return ViewerTimeZoneResolver.resolveTimeZone(httpResponse, appSettingsStore).call
            .body<AuthenticationResponse>()
    }

    /**
     * Answers the reset-password challenge with the session from the earlier step, the code and
     * the email; unlike submitSignInOtp it skips the timezone step.
     */
    suspend fun submitResetPasswordOtp(session: String, otpCode: String, email: String): ForgotPasswordOtpResponse {
        val pathBuilder = HttpRequestBuilder().apply {
            remotePathProvider.applyAccountUrl(this, "respondToResetPassChallenge")
            setBody(SubmitAuthOtpRequest(session, otpCode, email))
            contentType(ContentType.Application.Json)
            method = HttpMethod.Post
        }

        return HttpStatement(pathBuilder, httpClient).execute().call
            .body<ForgotPasswordOtpResponse>()
    }

    /**
     * Sends the same SubmitAuthOtpRequest as submitResetPasswordOtp but to
     * "respondToSignInChallenge", and decodes an AuthenticationTokenResponse.
     */
    suspend fun submitSignInOtp(session: String, otpCode: String, email: String): AuthenticationTokenResponse {
        val pathBuilder = HttpRequestBuilder().apply {
            remotePathProvider.applyAccountUrl(this, "respondToSignInChallenge")
            setBody(SubmitAuthOtpRequest(session, otpCode, email))
            contentType(ContentType.Application.Json)
            method = HttpMethod.Post
        }

        val httpResponse = HttpStatement(pathBuilder, httpClient).execute()
        return ViewerTimeZoneResolver.resolveTimeZone(httpResponse, appSettingsStore).call
            .body<AuthenticationTokenResponse>()
    }

    /**
     * Posts only the code to "easy-signin/verify" and decodes the token response after the
     * timezone step.
     */
    suspend fun verifyCylaZoCode(code: String): AuthenticationTokenResponse {
        val pathBuilder = HttpRequestBuilder().apply {
            remotePathProvider.applyAccountUrl(this, "easy-signin/verify")
            setBody(VerifyCylaZoCodeRequest(code))
            contentType(ContentType.Application.Json)
            method = HttpMethod.Post
        }

        val httpResponse = HttpStatement(pathBuilder, httpClient).execute()
        return ViewerTimeZoneResolver.resolveTimeZone(httpResponse, appSettingsStore).call
            .body<AuthenticationTokenResponse>()
    }
}
