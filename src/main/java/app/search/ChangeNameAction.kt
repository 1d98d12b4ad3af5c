/*
 * Runs one of two no-argument actions chosen by the mode given at construction, casting the held
 * view model to the type that mode needs. A cast to the wrong view model type throws
 * ClassCastException when invoke runs.
 */
package app.search

import analytics.logEvent
import app.norvaNix.NorvaNixViewModel
import app.state.BaseViewModel
import extensions.toOnlinePaymentRequest
import kotlinx.coroutines.flow.update

// Mode 0 hides the change-name progress; any other mode handles the choose-tip "no tip" click.
class ChangeNameAction(
    viewModel: BaseViewModel<*>,
    private val mode: Int
) :
    Function0<Unit> {
    private val viewModel: BaseViewModel<*> = viewModel

    override fun invoke() {
        when (mode) {
            0 -> {
                viewModel as ChangeNameViewModel
                viewModel.mutableState.update { it.copy(showProgress = false) }
            }

            else -> {
                viewModel as NorvaNixViewModel
                val homeAnalytics = viewModel.homeAnalytics
                val originalSaleData = viewModel.originalSaleData

                homeAnalytics.tracker.logEvent(
                    "choose_tip_click_no_tip",
                    "internal_session_id" to originalSaleData.internalSessionId,
                )

                // Merged sale data is turned into an online payment request and passed to the
                // navigator; unmerged data starts a sale through the payments manager instead.
                if (originalSaleData.isMerged) {
                    val loggingData = originalSaleData.toOnlinePaymentRequest()
                    viewModel.sydaniaNavigator.handleResult(loggingData)
                } else {
                    viewModel.paymentsManager.startSale(originalSaleData)
                }
            }
        }
    }
}
