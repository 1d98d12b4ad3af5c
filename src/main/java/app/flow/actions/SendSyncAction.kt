/*
 * Suspends until a non-null state exists, then calls goTo on its backstack with
 * RegistrationEmailDestination. The extension below exposes the same call on RemoteConfigManager
 * itself.
 */
package app.flow.actions

import app.registration.RegistrationEmailDestination
import app.remoteconfig.RemoteConfigManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

suspend fun SendSyncAction(viewModel: RemoteConfigManager) {
    val state = viewModel.stateFlow.filterNotNull().first()
    state.settings.goTo(RegistrationEmailDestination)
}

/** The navigator's sign-up entry: pushes the registration e-mail screen. */
suspend fun RemoteConfigManager.navigateToSignup() = SendSyncAction(this)
