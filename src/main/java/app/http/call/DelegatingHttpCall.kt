/*
 * Wraps an HttpRequestSource and answers config, storage, registry, coroutine context and
 * dispatcher by reading the delegate's value on each access.
 */
package app.http.call

import app.engine.Dispatcher
import app.engine.EngineConfig
import app.engine.Registry
import app.engine.Storage
import app.http.delegation.DelegatedCall
import httpcall.HttpRequestSource
import kotlin.coroutines.CoroutineContext

/** Forwards every member to [delegate]. */
class DelegatingHttpCall : HttpRequestSource {
    /**
     * Set once by either constructor and never reassigned, so each getter always reaches the same
     * source.
     */
    private val delegate: HttpRequestSource

    override val config: EngineConfig
        get() = delegate.config

    override val storage: Storage
        get() = delegate.storage

    override val registry: Registry
        get() = delegate.registry

    override val coroutineContext: CoroutineContext
        get() = delegate.coroutineContext

    override val dispatcher: Dispatcher
        get() = delegate.dispatcher

    constructor(call: ClientCall, delegate: HttpRequestSource) {
        this.delegate = delegate
    }

    /**
     * A second entry point for a DelegatedCall owner; it stores the delegate the same way as the
     * first.
     */
    constructor(call: DelegatedCall, delegate: HttpRequestSource) {
        this.delegate = delegate
    }
}
