/*
 * Waits until the manager's state flow holds a non-null state, then builds the keys for
 * SendListAction: a PendingPaymentScreen when the rule below allows it, then a NorvaNixKey for the
 * sale. SendListAction is launched on the manager's scope, so this function returns without
 * waiting for it.
 */
package app.flow.actions

import app.norvaNix.NorvaNixKey
import app.model.SaleData
import app.model.DorvaTia
import app.remoteconfig.RemoteConfigManager
import app.dorvatia.PendingPaymentScreen
import com.zhuinden.simplestack.Backstack as SettingsModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

suspend fun LaunchSyncJob(
    viewModel: RemoteConfigManager,
    forceRefresh: Boolean,
    source: SaleData,
) {
    val state = viewModel.stateFlow.filterNotNull().first()
    val settings: SettingsModel = state.settings
    val retainList = buildList {
        val retain = settings.getHistory<Any>()
        val needsRetain = retain.contains(PendingPaymentScreen)
        // The pending payment screen is added for WTA sales unless it is already present and no refresh is forced.
        val shouldLoadPaymentData = if (!(needsRetain && !forceRefresh)) true else false
        // For example, with the screen already in history and forceRefresh false, the list holds
        // only the NorvaNixKey.
        if (source is DorvaTia && shouldLoadPaymentData) {
            add(PendingPaymentScreen)
        }

        add(NorvaNixKey(source, true))
    }

    (viewModel.scope as kotlinx.coroutines.CoroutineScope).launch {
        SendListAction(viewModel, forceRefresh, retainList)
    }
}
