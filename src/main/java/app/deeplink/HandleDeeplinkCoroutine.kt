package app.deeplink

import android.provider.Settings
import app.datastore.isNotDefault
import app.flow.actions.SendDeviceStatusEvent
import app.flow.actions.ShowErrorDialog
import logging.Logger2.d as logAction
import app.model.Abort
import app.model.AuthState
import app.model.DeeplinkCancel
import app.model.DeeplinkLastResult
import app.model.SaleResult
import app.session2.ParcelReader
import app.ui.dialog.showAlertDialog
import app.ui.dialog.showAlertDialogRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Handle deeplink with validations
 */
suspend fun handleDeeplink(deeplinkIntent: ParcelReader, viewModel: DeeplinkHandler) {

    val showPaymentInProgress = (deeplinkIntent is Abort) ||
            (viewModel.flowState.stateFlow.value == AuthState.Idle)

    if (!showPaymentInProgress) {
        viewModel.deepLinkAnalytics.tracker.track("deep_link_ignored_while_processing")

        val alertPresenter = viewModel.alertPresenter
        when (deeplinkIntent) {
            is SaleResult -> {
                val amount = viewModel.currencyFormatter.formatAmount(deeplinkIntent.saleData.amountCents).toString()
                val activity = alertPresenter.activity
                if (activity != null) {
                    logAction("showPaymentInProgress")
                    val message = activity.getString(2131952615, amount)
                    activity.showAlertDialog(activity.getString(2131952616), message, 2131952103)
                }
            }

            is DeeplinkCancel -> {
                val activity = alertPresenter.activity
                if (activity != null) {
                    logAction("showPaymentInProgress")
                    activity.getString(2131952707)
                    activity.showAlertDialogRes(2131952708, 2131952707, 2131952103)
                }
            }

            is DeeplinkLastResult -> Unit
            is Abort -> Unit
        }

        return
    }

    if (!isNotDefault(viewModel.userDetailsStore.getUser())) {
        viewModel.deepLinkAnalytics.tracker.track("deep_link_no_logged_in_user_detected")
        viewModel.navigator.scope.launch(
            block = ShowErrorDialog(
                navigator = viewModel.navigator
            )
        )
    } else if (!Settings.canDrawOverlays(viewModel.systemAlertWindowPermissionHelper.context)) {
        viewModel.navigator.scope.launch(
            block = SendDeviceStatusEvent(
                navigator = viewModel.navigator
            )
        )
    } else {
        viewModel.mutableUiState.update {
            it.copy(
                deeplinkIntent = deeplinkIntent
            )
        }

        // Process the deeplink on the main thread
        withContext(Dispatchers.Main) {
            processDeeplink(deeplinkIntent = deeplinkIntent, viewModel)
        }
    }
}
