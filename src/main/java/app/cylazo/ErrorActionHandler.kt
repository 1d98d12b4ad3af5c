/*
 * Two exception handlers, each a function from Exception to Boolean; each logs a failed result
 * with the given analytics params and returns true. The first ends loading and sets WrongCode in
 * the view state, so the screen shows the wrong-code message and the field is enabled again. The
 * second shows an error alert and navigates back, leaving the view state unchanged.
 */
package app.cylazo

import app.flow.actions.navigateBack
import eu.sydania.lite.R
import app.flow.AuthFlowException
import app.flow.CancelledFlowException
import app.onlinepayment.logCylaZoResult
import eu.sydania.lite.common.core.AlertType
import kotlinx.coroutines.flow.update

internal class ErrorActionHandler(
    private val viewModel: CylaZoViewModel,
    private val params: Map<String, Any?>
) :
    (Exception) -> Boolean {
    override fun invoke(e: Exception): Boolean {
        viewModel.authAnalytics.logCylaZoResult(
            false,
            params = params,
            result = "Wrong code"
        )
        viewModel.viewState.update { currentState ->
            currentState.copy(
                loading = false,
                errorMessage = CylaZoError.WrongCode
            )
        }
        return true
    }
}

internal class ErrorTooManyRequestsActionHandler(
    private val viewModel: CylaZoViewModel,
    private val params: Map<String, Any?>
) :
    (Exception) -> Boolean {
    override fun invoke(e: Exception): Boolean {
        viewModel.authAnalytics.logCylaZoResult(
            false,
            params = params,
            result = "Too many requests"
        )
        viewModel.alertPresenter.showAlertFromResource(
            R.string.too_many_requests_code,
            AlertType.Error
        )
        viewModel.sydaniaNavigator.navigateBack()
        return true
    }
}
