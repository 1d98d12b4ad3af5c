/*
 * Supplies environment values from the build-type provider and builds request URLs for the
 * account, transactions, shifts and online-payments areas under the configured endpoint.
 * refreshTokenSignIn makes a JSON POST through the account URL builder and runs it on the caller's
 * client. It passes the response, with the settings repository, to ViewerTimeZoneResolver and
 * returns what that gives back. addInterceptor adds an AuthRefreshInterceptor, built from the
 * given RemotePathDefaults and this client, to the client's HttpSend plugin, so that plugin must
 * already be installed or Ktor's plugin lookup throws.
 */
package app.auth2

import app.build.AppBuildTypeProvider
import app.datastore.AppSettingsRepository
import io.ktor.client.request.HttpRequestBuilder as ExecutionContext
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.client.statement.HttpStatement as HttpRequestCall
import io.ktor.client.statement.HttpResponse as HttpResponseCall
import io.ktor.client.statement.HttpResponse as SignInResult
import io.ktor.client.plugins.HttpSend as Auth2
import io.ktor.client.plugins.plugin
import io.ktor.http.appendPathSegments
import io.ktor.http.takeFrom
import io.ktor.client.request.setBody
import io.ktor.client.HttpClient
import io.ktor.http.contentType
import eu.sydania.lite.common.core.DeviceInfoProvider
import eu.sydania.lite.common.core.Environment2
import eu.sydania.lite.common.core.EnvironmentType
import eu.sydania.lite.common.remote.RefreshTokenRequest
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class ApiClient(
    private val session: DeviceInfoProvider,
    private val config: AppBuildTypeProvider,
    private val refreshHandler: AppSettingsRepository
) : Environment2 {


    /**
     * Each Environment2 member reads straight through to the build-type provider at call time, so
     * nothing is cached here.
     */
    override fun getEnvironment(): EnvironmentType
        = config.environment

    override fun isSandbox(): Boolean
        = config.isSandbox

    override fun getEndpoint(): String
        = config.endpoint

    override fun isRelease(): Boolean
        = config.isRelease


    /**
     * takeFrom replaces the builder's whole URL with the endpoint, so it must come before the
     * append; in the other order the path would be lost. For example, path "refreshTokenSignIn"
     * gives the endpoint followed by account/refreshTokenSignIn.
     */
    fun applyAccountUrl(context: ExecutionContext, path: String) {
        context.url.takeFrom(endpoint)
        context.url.appendPathSegments("account/$path")
    }

    /**
     * Same pattern as applyAccountUrl with the transactions prefix; any URL already on the builder
     * is discarded.
     */
    fun applyTransactionsUrl(context: ExecutionContext, path: String) {
        context.url.takeFrom(endpoint)
        context.url.appendPathSegments("transactions/$path")
    }

    fun applyShiftsUrl(context: ExecutionContext, path: String) {
        context.url.takeFrom(endpoint)
        context.url.appendPathSegments("shifts/$path")
    }

    fun applyOnlinePaymentsUrl(context: ExecutionContext, path: String) {
        context.url.takeFrom(endpoint)
        context.url.appendPathSegments("online-payments/$path")
    }

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun refreshTokenSignIn(client: HttpClient, id: String): SignInResult {
        val request = ExecutionContext()
        applyAccountUrl(request, "refreshTokenSignIn")
        // The body is the RefreshTokenRequest object, and the content type below marks it as JSON
        // for the client's serializer.
        request.setBody(RefreshTokenRequest(id))
        request.contentType(ContentType.Application.Json)
        request.method = HttpMethod.Post
        // The statement runs on the client passed in, so that client's plugins apply, not the
        // plugins of any client held elsewhere.
        val response: HttpResponseCall = HttpRequestCall(request, client).execute()
        // The caller gets the resolver's response, not necessarily the raw one from the server.
        return ViewerTimeZoneResolver.resolveTimeZone(response, refreshHandler)
    }


    fun addInterceptor(client: HttpClient, interceptor: RemotePathDefaults) {
        val feature = client.plugin(Auth2)
        // The interceptor gets this ApiClient as well, so it can reach the endpoint and the
        // refresh sign-in.
        feature.intercept(AuthRefreshInterceptor(interceptor, this))
    }
}
