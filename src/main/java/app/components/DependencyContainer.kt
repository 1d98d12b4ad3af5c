package app.components

import app.providers.Provider

/** Hands out the components a container declares: by interface or key, lazily, deferred, or as sets. */
interface DependencyContainer {
    fun get(anInterface: Class<*>): Any?
    fun get(key: DependencyKey): Any?
    fun getProvider(anInterface: Class<*>): Provider
    fun getProvider(key: DependencyKey): Provider
    fun getDeferred(anInterface: Class<*>): Deferred
    fun getDeferred(key: DependencyKey): Deferred
    fun setOf(key: DependencyKey): Set<*>
    fun setOfProvider(key: DependencyKey): Provider
}
