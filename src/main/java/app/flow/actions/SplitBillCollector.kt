/*
 * Opens the custom tip screen for a sale with the navigation bar shown; openCustomTip starts this
 * in a coroutine on the manager's scope, so callers that cannot suspend can use it.
 */
package app.flow.actions

import app.model.SaleData as Amount
import app.remoteconfig.RemoteConfigManager
import eu.sydania.lite.common.core.DeviceInfoProvider
import app.dispatch.CustomTipKey
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SplitBillCollector(
    private val viewModel: RemoteConfigManager,
    private val result: Amount,
) {
    suspend operator fun invoke() {
        val navigator = viewModel.stateFlow.filterNotNull().first().navigator
        val deviceProvider = viewModel.provider as DeviceInfoProvider
        // The sale data is handed straight to CustomTipKey.
        navigator.goTo(CustomTipKey(result, showNavigationBar = true))
    }
}

/** The choose-tip screen's "custom tip": the custom tip screen for [saleData]. */
fun RemoteConfigManager.openCustomTip(saleData: Amount) {
    (scope as kotlinx.coroutines.CoroutineScope).launch { SplitBillCollector(this@openCustomTip, saleData)() }
}
