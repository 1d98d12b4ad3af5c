/*
 * Suspends until a non-null state exists, then calls goTo on its backstack with
 * CheckoutDestination.
 */
package app.flow.actions

import app.remoteconfig.RemoteConfigManager
import checkout.CheckoutDestination
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

suspend fun SendIdleEvent(viewModel: RemoteConfigManager) {
    val state = viewModel.stateFlow.filterNotNull().first()
    state.settings.goTo(CheckoutDestination)
}
