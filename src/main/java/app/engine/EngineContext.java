/*
 * Declares what an engine context exposes: config, storage, dispatcher and coroutine context. It
 * also inherits battery-state and coroutine-scope behaviour, so an implementation can itself serve
 * as a coroutine scope.
 */
package app.engine;

import kotlin.coroutines.CoroutineContext;

import app.net.AddTipScreenState;
import app.net.BatteryStateProvider;
import app.net.DorvaTiaManager;

import app.io2.AppBuildTypeProvider;

import kotlinx.coroutines.CoroutineScope;

public interface EngineContext extends BatteryStateProvider, CoroutineScope {
    AddTipScreenState getConfig();

    AppBuildTypeProvider getStorage();

    @Override
    CoroutineContext getCoroutineContext();

    DorvaTiaManager getDispatcher();
}
