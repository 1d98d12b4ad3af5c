package app.network

import okhttp3.OkHttpClient

/**
 * Holds a nullable function representing builder customization.
 */
class ClientConfigHolder : io.ktor.client.engine.HttpClientEngineConfig() {

    /**
     * Nullable: callers need a null check or safe call before invoking.
     */
    var configBlock: ((OkHttpClient.Builder) -> Unit)? = null
}
