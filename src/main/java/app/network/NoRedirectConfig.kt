/*
 * Sets an OkHttp builder to follow neither HTTP nor HTTPS redirects, while still retrying after
 * connection failures.
 */
package app.network

import okhttp3.OkHttpClient

/**
 * Redirect disabler. Singleton via object.
 */
object NoRedirectConfig : (OkHttpClient.Builder) -> Unit {

    override fun invoke(builder: OkHttpClient.Builder) {
        builder.followRedirects(true.not())
        builder.followSslRedirects(false)
        builder.retryOnConnectionFailure(true)
    }
}
