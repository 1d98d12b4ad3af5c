package app.auth2

import app.build.AppBuildTypeProvider
import app.datastore.AppSettingsRepository
import app.engine.ExecutionContext
import app.http.ContentType
import app.http.HttpMethod
import app.http.HttpRequestCall
import app.http.HttpResponseCall
import app.http.HttpUrlSupport
import io.ktor.client.HttpClient
import app.http.contentType
import eu.sydania.lite.common.core.DeviceInfoProvider
import eu.sydania.lite.common.core.Environment2
import eu.sydania.lite.common.core.EnvironmentType
import eu.sydania.lite.common.remote.RefreshTokenRequest
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import typeutil.TypeUtils

/**
 * Every Environment2 property reads from config on each access, so a changed config is picked up
 * without rebuilding this client.
 */
class ApiClient(
    private val session: DeviceInfoProvider,
    private val config: AppBuildTypeProvider,
    private val refreshHandler: AppSettingsRepository
) : Environment2 {


    override fun getEnvironment(): EnvironmentType
        = config.environment

    override fun isSandbox(): Boolean
        = config.isSandbox

    override fun getEndpoint(): String
        = config.endpoint

    override fun isRelease(): Boolean
        = config.isRelease


    /**
     * Sets the base from endpoint before appending, so the segment goes after it. For example,
     * path "refreshTokenSignIn" becomes account/refreshTokenSignIn.
     */
    fun applyAccountUrl(context: ExecutionContext, path: String) {
        HttpUrlSupport.setBaseUrl(context.url, endpoint)
        context.url.appendPath("account/$path")
    }

    fun applyTransactionsUrl(context: ExecutionContext, path: String) {
        HttpUrlSupport.setBaseUrl(context.url, endpoint)
        context.url.appendPath("transactions/$path")
    }

    fun applyShiftsUrl(context: ExecutionContext, path: String) {
        HttpUrlSupport.setBaseUrl(context.url, endpoint)
        context.url.appendPath("shifts/$path")
    }

    fun applyOnlinePaymentsUrl(context: ExecutionContext, path: String) {
        HttpUrlSupport.setBaseUrl(context.url, endpoint)
        context.url.appendPath("online-payments/$path")
    }

    /**
     * The opt-in is needed for KType.javaType.
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun refreshTokenSignIn(client: HttpClient, id: String): SignInResult {
        val request = ExecutionContext()
        applyAccountUrl(request, "refreshTokenSignIn")
        request.body = RefreshTokenRequest(id)
        // The body type is recorded as both a Java type and a KType so the request body is handled
        // as RefreshTokenRequest.
        val bodyType = typeOf<RefreshTokenRequest>()
        TypeUtils.setBodyType(RefreshTokenRequest::class, bodyType.javaType, bodyType, request)
        request.contentType(ContentType.Json)
        request.method = HttpMethod.Post
        val response: HttpResponseCall = HttpRequestCall(request, client).execute()
        return response.handleRefresh(refreshHandler)
    }


    /**
     * featureOrThrow throws if Auth2 is not installed on client. Each call adds one more
     * interceptor, and duplicates are not checked.
     */
    fun addInterceptor(client: HttpClient, interceptor: RemotePathDefaults) {
        val feature = client.featureOrThrow(Auth2)
        feature.interceptors += AuthRefreshInterceptor(interceptor, this)
    }
}
