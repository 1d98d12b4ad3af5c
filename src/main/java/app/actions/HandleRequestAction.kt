package app.actions

import app.remoteconfig.RemoteConfigManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.flow.actions.FragmentNavItem
import app.flow.actions.PushScreenEffect
import app.flow.actions.SetRootBackstackEffect

/** The navigator's handleRequest: the history becomes [key] alone, or the business's root screen. */
class HandleRequestAction(private val navigator: RemoteConfigManager, private val key: FragmentNavItem?, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        if (key != null) PushScreenEffect(navigator, key)() else SetRootBackstackEffect(navigator)()
}
