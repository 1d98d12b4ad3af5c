package app.deeplink

import app.model.SaleData
import app.datastore.hasSelectionTags
import app.datastore.shouldShowTipScreen
import app.support2.FilterUtils
import kotlinx.coroutines.launch

/**
 * Starts the deeplink transaction or opens an earlier setup step when required.
 */
class TransactionRouter(
    private val viewModel: DeeplinkHandler,
    private val transaction: SaleData
) {

    /** Opens tag or tip selection when required; otherwise starts the sale. */
    suspend fun run() {
        // Launched, not awaited, so the routing below does not wait six seconds.
        viewModel.pendingJob = viewModel.scope.launch { NetworkCheckTimer(viewModel).run() }
        viewModel.flowState.markInProgress()

        val userDetailsStore = viewModel.userDetailsStore
        val navigator = viewModel.navigator

        // Order matters: selection tags win over the tip screen, and the sale starts directly only
        // when neither applies.
        when {
            userDetailsStore.fetchUserDetails().hasSelectionTags() -> {
                navigator.verifySale(transaction, true)
            }

            // Tip selection also needs the transaction to pass FilterUtils.isReadyToRun.
            userDetailsStore.fetchUserDetails().shouldShowTipScreen() && FilterUtils.isReadyToRun(
                transaction
            ) -> navigator.processSale(transaction, true)
            else -> {
                viewModel.transactionManager.startSale(
                    transaction
                )
            }
        }

    }

}
