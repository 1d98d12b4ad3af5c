package app.http.client

/** Installs the default request and response interceptors on a client (kind 0); kind 1 does nothing. */
internal class PluginInstaller(private val kind: Int) : (Any) -> Unit {
    override fun invoke(receiver: Any) {
        // Kind 1 never reads the receiver, so it accepts any value without the HttpClient cast.
        if (kind == 0) {
            val client = receiver as HttpClient
            client.e.f(e6.f.j, Y5.b_2(3, 1, null))
            client.g.f(f6.b_2.k, Y5.p_2(3, null))
            client.g.f(f6.b_2.k, Y5.s_2(3, null))
        }
    }

    companion object {
        val INSTALL = PluginInstaller(0)
        val NOOP = PluginInstaller(1)
    }
}
