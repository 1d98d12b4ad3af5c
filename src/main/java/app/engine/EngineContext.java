package app.engine;

import K6.i_2;

import app.net.AddTipScreenState;
import app.net.BatteryStateProvider;
import app.net.DorvaTiaManager;

import app.io2.AppBuildTypeProvider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Gives access to config, storage and dispatcher together with a coroutine scope. The context type
 * is narrowed to i_2.
 */
public interface EngineContext extends BatteryStateProvider, CoroutineScope {
    AddTipScreenState getConfig();

    AppBuildTypeProvider getStorage();

    @Override
    i_2 getCoroutineContext();

    DorvaTiaManager getDispatcher();
}
