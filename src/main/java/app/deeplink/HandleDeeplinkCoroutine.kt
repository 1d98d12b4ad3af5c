/*
 * Decides whether an incoming deeplink may run now and, if so, hands it to processDeeplink. An
 * Abort passes whatever the flow state; any other request passes only while the flow state is
 * AuthState.Idle. A request that does not pass is tracked as ignored, and for a sale or cancel a
 * payment-in-progress alert is shown if an activity is attached. An accepted request also needs
 * stored user details and the draw-over-other-apps permission, and lacking either leads to the
 * no-user screen or a device-status event instead. Only when both hold is the request saved into
 * the UI state and processed on the main thread.
 */
package app.deeplink

import android.provider.Settings
import app.datastore.isNotDefault
import app.flow.actions.sendDeviceStatusEvent
import app.flow.actions.showNoLoggedInUser
import kotlinx.coroutines.CoroutineScope
import logging.Logger2.d as logAction
import app.model.Abort
import app.model.AuthState
import app.model.DeeplinkCancel
import app.model.DeeplinkLastResult
import app.model.SaleResult
import app.session2.ParcelReader
import app.support.showTextDialogWithDefaults as showAlertDialog
import app.support.showResDialogWithDefaults as showAlertDialogRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Handle deeplink with validations
 */
suspend fun handleDeeplink(deeplinkIntent: ParcelReader, viewModel: DeeplinkHandler) {

    // Because of the Abort check, an abort request is still accepted while another flow is
    // running.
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
                    // The formatted sale amount fills the placeholder in the alert message.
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

        // Returning here leaves the UI state unchanged, and nothing is processed.
        return
    }

    if (!viewModel.userDetailsStore.getUserDetails().isNotDefault()) {
        viewModel.deepLinkAnalytics.tracker.track("deep_link_no_logged_in_user_detected")
        viewModel.navigator.showNoLoggedInUser()
    } else if (!Settings.canDrawOverlays(viewModel.systemAlertWindowPermissionHelper.context)) {
        (viewModel.navigator.scope as CoroutineScope).launch { viewModel.navigator.sendDeviceStatusEvent() }
    } else {
        // The request is stored before processing so the UI state shows which deeplink is being
        // handled.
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
