package app.http.client

/** Factory for [HttpClient] instances. */
abstract class HttpClients {

    companion object {
        /** Creates a client for [engine] after applying [block] to a fresh [ClientConfig]. */
        @JvmStatic
        fun createClient(
            engine: V5.d,
            block: ClientConfig.() -> Unit,
        ): HttpClient {
            val config = ClientConfig()
            // The block runs fully before construction, so the client gets the final
            // configuration.
            config.block()
            return HttpClient(engine, config)
        }
    }
}
