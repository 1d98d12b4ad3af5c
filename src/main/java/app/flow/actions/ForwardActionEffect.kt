package app.flow.actions

import app.registration.password.model.Level2
import app.registration.password.SetPasswordKey
import app.remoteconfig.RemoteConfigManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class ForwardActionEffect(
    private val store: RemoteConfigManager,
    private val event: Level2,
    private val payload: String
) {
    suspend operator fun invoke() {
        val backstack = store.stateFlow.filterNotNull().first().backstack
        // event becomes the password screen's mode and payload its correlation id, both unchanged.
        backstack.goTo(SetPasswordKey(setPasswordType = event, accessToken = payload))
    }
}

/** After a reset or registration code: the set-password screen for [event], with the [payload] access token. */
suspend fun RemoteConfigManager.forward(event: Level2, payload: String) = ForwardActionEffect(this, event, payload)()
