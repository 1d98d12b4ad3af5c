/*
 * Reads the pending deeplink intent from the handler's UI state and dispatches it by type.
 * Cancellations go to ActionStarter and sales go to TransactionRouter, both run on the main
 * dispatcher. A sale with a negative amount is answered with a DepositNotSupported error when the
 * user's deposits are disabled. Any other intent type is only logged.
 */
package app.deeplink

import app.model.DeeplinkCancel
import app.model.ErrorResult
import app.model.DepositNotSupported
import app.model.SaleResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2

/**
 * Checks the deeplink type and routes sales and cancellations to the next screen.
 */
class AuthenticationRouter(private val viewModel: DeeplinkHandler) {

    /** Routes cancel requests and sale requests after validating supported request types. */
    suspend fun run() {
        // Returns without any action when no intent is pending.
        val deeplinkIntent = viewModel.mutableUiState.value.deeplinkIntent ?: return

        when (deeplinkIntent) {
            is DeeplinkCancel -> {
                withContext(Dispatchers.Main) {
                    ActionStarter(
                        viewModel,
                        deeplinkIntent.deeplinkCancelData)
                        .run()
                }
            }

            is SaleResult -> {
                val deeplinkPayment = deeplinkIntent.saleData
                // A negative amount is treated as a deposit. For example, -500 cents with
                // depositEnabled false takes this error branch, while zero or positive amounts
                // always go to routing.
                if (deeplinkPayment.amountCents < 0 && !viewModel.userDetailsStore.fetchUserDetails().depositEnabled) {
                    // The handler is reset before the error response is sent.
                    viewModel.reset()
                    val errorResult = ErrorResult(DepositNotSupported)
                    viewModel.deeplinkResponseHandler.processSale(
                        deeplinkPayment,
                        errorResult)
                } else {
                    withContext(Dispatchers.Main) {
                        TransactionRouter(
                            viewModel,
                            deeplinkPayment
                        )
                            .run()
                    }
                }
            }

            else -> {
                // Unsupported intent types are only logged, and no screen is opened.
                Logger2.log(null, 5, "no authentication for $deeplinkIntent type", null)
            }
        }
    }

}
