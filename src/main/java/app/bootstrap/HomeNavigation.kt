package app.bootstrap

import app.flow.actions.NavigationEventSender
import app.flow.actions.RefreshRequester
import app.flow.actions.SendEmptyAction
import app.flow.actions.SendFirstItemEvent
import app.flow.actions.SendIdleEvent
import app.flow.actions.SendResetAction
import app.flow.actions.openDashboardSettings
import app.flow.actions.openSunmiAppStore
import app.flow.actions.openUrovoAppStore
import app.flow.actions.stateFlow
import app.remoteconfig.RemoteConfigManager
import home.transactions.list.TransactionsListScreenTransactions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

// The home screen's moves on the navigator; each runs the flow action that does it.

suspend fun RemoteConfigManager.navigateToTransactionHistory() =
    stateFlow.filterNotNull().first().store.goTo(TransactionsListScreenTransactions)

suspend fun RemoteConfigManager.navigateToReports() = SendEmptyAction()

suspend fun RemoteConfigManager.navigateToDeviceMode() = RefreshRequester(this)()

suspend fun RemoteConfigManager.navigateToSunmiAppStore() = openSunmiAppStore()

suspend fun RemoteConfigManager.navigateToUrovoAppStore() = openUrovoAppStore()

suspend fun RemoteConfigManager.navigateToDashboardSettings() = openDashboardSettings()

suspend fun RemoteConfigManager.navigateToWorkshift() = NavigationEventSender(this)()

suspend fun RemoteConfigManager.navigateToReset() = SendResetAction()

suspend fun RemoteConfigManager.navigateToCheckout() = SendIdleEvent(this)

/** Back to the dashboard's pending payment: it becomes the only screen. */
fun RemoteConfigManager.getPendingPayment() {
    (scope as CoroutineScope).launch { SendFirstItemEvent(this@getPendingPayment) }
}

/** Back to the web dashboard from a payment it asked for: the dashboard is told the payment was aborted. */
fun app.dorvatia.DorvaTiaManager.returnToWeb() = cancel()
