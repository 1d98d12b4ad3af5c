package app.network

import okhttp3.OkHttpClient

/**
 * Composite configurator handling chained execution of two configuration blocks.
 */
class ConfigChain(
    private val first: (OkHttpClient.Builder) -> Unit,
    private val second: (OkHttpClient.Builder) -> Unit
) : (OkHttpClient.Builder) -> Unit {

    override fun invoke(builder: OkHttpClient.Builder) {
        // Order matters: second runs after first, so its conflicting settings win.
        first(builder)
        second(builder)
    }
}
