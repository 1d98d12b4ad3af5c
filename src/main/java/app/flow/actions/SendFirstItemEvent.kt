/*
 * Once a non-null state arrives, replaces the whole backstack history with PendingPaymentScreen
 * alone, passing 0 as the direction.
 */
package app.flow.actions

import app.remoteconfig.RemoteConfigManager
import app.dorvatia.PendingPaymentScreen
import com.zhuinden.simplestack.History as RetainSet
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

suspend fun SendFirstItemEvent(viewModel: RemoteConfigManager) {
    val state = viewModel.stateFlow.filterNotNull().first()
    state.settings.setHistory(RetainSet.of(PendingPaymentScreen), 0)
}
