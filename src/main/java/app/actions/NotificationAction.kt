/*
 * Runs the navigator's notification handling as a suspend function of a CoroutineScope, choosing
 * between two flow actions by whether a login action is pending.
 */
package app.actions

import app.remoteconfig.RemoteConfigManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.flow.actions.ObserveFirstSyncDelivery
import app.flow.actions.FirstReadyCollector
import app.login.events.LoginAction

/** The navigator's handleNotification: the login screen, for [loginAction] when one is pending. */
class NotificationAction(private val navigator: RemoteConfigManager, private val loginAction: LoginAction?, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * With loginAction null, a FirstReadyCollector on the same navigator is collected instead of
     * observing the first sync delivery.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        if (loginAction != null) navigator.ObserveFirstSyncDelivery(loginAction) else FirstReadyCollector(navigator).collect()
}
