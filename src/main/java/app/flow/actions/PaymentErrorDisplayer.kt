/*
 * Opens the TalmeTix screen for the held TransactionRequest, using the navigator from the first
 * non-null state that viewModel emits.
 */
package app.flow.actions

import app.model.TransactionRequest
import com.zhuinden.simplestack.History as RetainSet
import app.remoteconfig.RemoteConfigManager
import app.talmetix.TalmeTixKey
import eu.sydania.lite.common.core.isDeeplink
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class PaymentErrorDisplayer(
    private val viewModel: RemoteConfigManager,
    private val option: TransactionRequest,
) {
    suspend operator fun invoke() {
        // Suspends until stateFlow holds a non-null value, then stops collecting, so invoke must
        // run in a coroutine.
        val navigator = viewModel.stateFlow.filterNotNull().first().navigator

        if (option.isDeeplink) {
            // For a deeplink, the whole history is replaced by this one key, dropping any earlier
            // screens.
            navigator.setHistory(
                RetainSet.of(TalmeTixKey(option)),
                1,
            )
        } else {
            // Otherwise the key is added on top of the existing history.
            navigator.goTo(TalmeTixKey(option))
        }
    }
}
