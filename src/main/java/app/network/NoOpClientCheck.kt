package app.network

import okhttp3.OkHttpClient

/**
 * Does nothing with the given client.
 */
object NoOpClientCheck : (OkHttpClient) -> Unit {

    /**
     * Every client passes: the body never inspects it or throws.
     */
    override fun invoke(client: OkHttpClient) {
    }
}
