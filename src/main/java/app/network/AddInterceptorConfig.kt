package app.network

import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Adds the given interceptor to the client builder.
 */
class AddInterceptorConfig(
    private val interceptor: Interceptor
) : (OkHttpClient.Builder) -> Unit {

    override fun invoke(builder: OkHttpClient.Builder) {
        // Application interceptor: runs once per call, before redirects and retries.
        builder.addInterceptor(interceptor)
    }
}
