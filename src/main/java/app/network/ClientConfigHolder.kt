package app.network

import okhttp3.OkHttpClient

/**
 * Holds a nullable function representing builder customization.
 */
class ClientConfigHolder : BaseDelegate() {

    /**
     * Nullable: callers need a null check or safe call before invoking.
     */
    var configBlock: ((OkHttpClient.Builder) -> Unit)? = null
}
