package app.backstack

import app.scope.ServiceContainer
import com.zhuinden.simplestack.StateChanger

/** The backstack side that the scoping state changer (CompositeHandler kind 3) drives. */
class BackstackCore(val scopeManager: ScopeManager, val delegate: StateChanger)

/** Given to CompositeHandler's kind 5. */
interface NavigationHandler

/** A registered scope: its services and its state. */
class ScopeNode(val services: ServiceContainer, val state: ScopeState)

/** Whether a scope is active, or was already torn down. */
class ScopeState(var active: Boolean = true, var destroyed: Boolean = false)

/** The scopes registered by name. */
class ScopeRegistry {
    val nodes: MutableMap<Any?, ScopeNode> = LinkedHashMap()

    fun has(name: String): Boolean = nodes.containsKey(name)
}

/** The global scope's services. */
class GlobalServices(val services: ServiceContainer = ServiceContainer())

/** The scopes of the keys in the history, built before each state change reaches the delegate. */
class ScopeManager(val globalServices: GlobalServices, val globalKey: Any? = "__SIMPLE_STACK_INTERNAL_GLOBAL_SCOPE__") {
    var restorePending = false
    var restored = false
    var globalScopeReady = false
    val registry = ScopeRegistry()
    val activeKeys: MutableSet<Any?> = LinkedHashSet()
    val generatedTags: MutableMap<Any?, String> = HashMap()
    val keysByTag: MutableMap<String, Any> = LinkedHashMap()

    fun registerServices(name: String, services: ServiceContainer) {
        registry.nodes[name] = ScopeNode(services, ScopeState())
    }

    /** A key's scope under [tag]; [generated] tags are the ones this manager made up. */
    fun registerKey(tag: String, generated: Boolean, key: Any) {
        keysByTag[tag] = key
        if (!registry.has(tag)) registerServices(tag, ServiceContainer())
        if (generated) generatedTags[key] = tag
    }
}
