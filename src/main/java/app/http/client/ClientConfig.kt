package app.http.client

/** Client configuration: registered plugins, their configure blocks and option flags. */
class ClientConfig {

    var strictMode: Boolean = false

    internal val providers: MutableMap<Any, Any> = LinkedHashMap()
    internal val configs: MutableMap<Any, (Any?) -> Any?> = LinkedHashMap()
    internal val hooks: MutableMap<Any, Any> = LinkedHashMap()

    var allowDefaults = true
    var useCache = true
    val defaultFlag = p6.t_2.a

    /** Registers [plugin] once and chains [configure] after any block already registered for its key. */
    fun <CapabilityT> install(plugin: Y5.z_2, configure: CapabilityT.() -> Unit) {
        // The existing block is wrapped, so repeated installs add configuration instead of
        // replacing it.
        val c: (Any?) -> Any? = ClientCallback(0, configs[plugin.key], configure)
        configs[plugin.key] = c
        // The first install's provider is kept; later calls only chain configure blocks.
        if (!providers.containsKey(plugin.key)) providers[plugin.key] = H5.b_2(plugin, 1)
    }
}
