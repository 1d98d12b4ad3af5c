/*
 * Implements EngineContext by taking config, dispatcher, registry and storage from a RequestData
 * once, at construction. It delegates the coroutine context to the given ClientEngine. Callers
 * receive these references unchanged through the getters.
 */
package app.engine;

import app.http.call.ClientEngine;

import app.io2.AppBuildTypeProvider;

import kotlin.coroutines.CoroutineContext;

import app.net.AddTipScreenState;
import app.net.AppLifecycleProvider;
import app.net.DorvaTiaManager;

public final class ForwardingEngine implements EngineContext {
    public final ClientEngine scope;
    public final AddTipScreenState config;
    public final DorvaTiaManager dispatcher;
    public final AppLifecycleProvider registry;
    public final AppBuildTypeProvider storage;

    /**
     * Only the references are copied, and only here. If httpClientImpl's fields are reassigned
     * later, this object keeps the old values.
     */
    public ForwardingEngine(ClientEngine scope, RequestData httpClientImpl) {
        this.scope = scope;
        this.config = httpClientImpl.config;
        this.dispatcher = httpClientImpl.dispatcher;
        this.registry = httpClientImpl.registry;
        this.storage = httpClientImpl.storage;
    }

    @Override
    public final AddTipScreenState getConfig() {
        return this.config;
    }

    @Override
    public final AppBuildTypeProvider getStorage() {
        return this.storage;
    }

    @Override
    public final AppLifecycleProvider getRegistry() {
        return this.registry;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Unlike the other getters, this one is read from scope on every call, so it always
        // reflects the context the ClientEngine currently reports.
        return this.scope.getCoroutineContext();
    }

    @Override
    public final DorvaTiaManager getDispatcher() {
        return this.dispatcher;
    }
}
