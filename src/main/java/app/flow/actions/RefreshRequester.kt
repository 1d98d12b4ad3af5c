/*
 * Waits for the manager's first non-null state, then calls goTo on its navigator with
 * PaymentModeKey.
 */
package app.flow.actions

import app.remoteconfig.RemoteConfigManager
import payment.PaymentModeKey
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class RefreshRequester(
    private val viewModel: RemoteConfigManager,
) {
    suspend operator fun invoke() {
        val navigator = viewModel.stateFlow.filterNotNull().first().navigator
        navigator.goTo(PaymentModeKey)
    }
}
