package app.network

import okhttp3.OkHttpClient

/**
 * Default client factory providing a fallback instance.
 */
object DefaultClientFactory : () -> OkHttpClient {

    /**
     * Builds a new client on each call, with its own pool.
     */
    override fun invoke(): OkHttpClient = OkHttpClient.Builder().build()
}
