package app.flow.actions

import app.login.LoginKey
import app.parcel2.EmptyMarker
import app.remoteconfig.RemoteConfigManager
import com.zhuinden.simplestack.History
import com.zhuinden.simplestack.StateChange
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * This waits for the container to become non-null. Only that first value is used to navigate to
 * login, over the intro alone, as a signed-out start has it: no signed-in screen stays beneath.
 */
class FirstReadyCollector(
    private val stateHolder: RemoteConfigManager,
) {
    suspend fun collect() {
        val backstack = stateHolder.stateFlow.filterNotNull().first()
        backstack.backstack.setHistory(History.of(EmptyMarker, LoginKey(null)), StateChange.FORWARD)
    }
}

/** The navigator's log-in entry: the intro, then the login screen. */
suspend fun RemoteConfigManager.navigateToLogin() = FirstReadyCollector(this).collect()
