package app.common

import app.auth.token.AuthRemoteClient
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.logging.ANDROID
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.request.HttpRequestBuilder

/**
 * Small configuration lambdas of the account client, picked by [id]; the argument is cast to the
 * type that block configures.
 */
@Suppress("UNCHECKED_CAST")
class SharedFunctions<T, R>(private val id: Int) : (T) -> R {
    override fun invoke(p0: T): R =
        when (id) {
            // Request and response lines with their headers go to the Android log.
            22 -> (p0 as LoggingConfig).apply {
                logger = Logger.ANDROID
                level = LogLevel.HEADERS
            }.let { }
            23 -> (p0 as HttpTimeoutConfig).apply {
                connectTimeoutMillis = 30_000L
                requestTimeoutMillis = 30_000L
                socketTimeoutMillis = 30_000L
            }.let { }
            // The bearer token goes out unasked except to the endpoints that work without one.
            24 -> (p0 as HttpRequestBuilder).url.pathSegments.lastOrNull() !in AuthRemoteClient.unauthenticatedEndpoints
            25 -> app.user.UserScopeViewModel()
            else -> throw IllegalArgumentException("No lambda $id")
        } as R
}
