/*
 * Holds the shift report state and turns UI actions into analytics events, account sync, printing
 * and emailing. The state lives in a MutableStateFlow that buildFlow exposes as read-only.
 * onAction changes it through copy, so fields it does not touch keep their values. Sending an
 * email shows progress and runs the repository call in viewModelScope under the error handler. On
 * success it clears progress and posts a success event that carries the address.
 */
package shiftinfo

import androidx.lifecycle.viewModelScope
import app.forgotpassword.DispatchLambda
import app.shift.state.ShiftInfoEvents as UiAction
import app.logging.ErrorLogger as ErrorHandler
import app.receipt2.AnalyticsLogger
import app.receipt2.ShiftRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.remoteconfig.RemoteConfigManager as FlowController
import app.state.BaseViewModel
import app.state.ViewStateEvent
import app.receipt.ReceiptPrinter
import app.event.ShiftInfo
import app.shift.state.ClickSendEmail
import app.shift.state.CloseAction
import app.shift.state.EmailPrintAction
import app.shift.state.PrintAction
import app.shift.state.ShiftInfoViewState
import app.flow.ConnectionOptions
import app.datastore.UserRepository

class ShiftInfoViewModel(
    private val errorHandler: ErrorHandler,
    private val sydaniaNavigator: FlowController,
    private val userDetailsStore: UserRepository,
    private val shiftInfo: ShiftInfo,
    private val printerHelper: ReceiptPrinter,
    private val homeAnalytics: AnalyticsLogger,
    private val shiftsRepository: ShiftRepository
) : BaseViewModel<ShiftInfoViewState>(
    ShiftInfoViewState(
        showProgress = false,
        shiftInfo = shiftInfo,
        showEmailPrintPopup = null,
        showEmailSuccessPopup = null,
        hasPrinter = printerHelper.hasSunmiPrinter()
    )
) {
    /**
     * Starts with the same values as the state passed to the base class. hasPrinter is computed
     * once, at construction, and is never refreshed.
     */
    internal val viewState = MutableStateFlow(
        ShiftInfoViewState(
            showProgress = false,
            shiftInfo = shiftInfo,
            showEmailPrintPopup = null,
            showEmailSuccessPopup = null,
            hasPrinter = printerHelper.hasSunmiPrinter()
        )
    )

    override fun buildFlow(): Flow<ShiftInfoViewState> {
        return viewState.asStateFlow()
    }


    /**
     * Each known action logs its own analytics event first. Any action that is not one of the four
     * handled here throws NoWhenBranchMatchedException.
     */
    fun onAction(action: UiAction) {
        val `object` = action
        if (`object` == CloseAction) {
            homeAnalytics.tracker.track(eventName = "shift_info_click_close")

            // Close asks the flow controller to sync the account and leaves the state unchanged.
            sydaniaNavigator.syncAccount()
            return
        }
        if (`object` == EmailPrintAction) {
            homeAnalytics.tracker.track(eventName = "shift_info_click_email_print")
            // The popup is filled with the user's saved default report address, read when the
            // action arrives.
            val reportDefaultEmail = userDetailsStore.getUserDetails().zenneMexSettings.reportDefaultEmail
            viewState.update {
                it.copy(showEmailPrintPopup = ViewStateEvent(reportDefaultEmail))
            }
            return
        }
        if (`object` == PrintAction) {
            homeAnalytics.tracker.track(eventName = "shift_info_click_print")
            // Printing changes no state and shows no progress.
            printerHelper.printShiftReceipt(shiftInfo)
            return
        }
        if (`object` !is ClickSendEmail) {
            throw NoWhenBranchMatchedException()
        }

        homeAnalytics.tracker.track(eventName = "shift_info_click_send_email")
        // Progress is set before the coroutine launches, so it shows before the network call
        // starts.
        viewState.update {
            it.copy(showProgress = true)
        }

        viewModelScope.launch {
            // Failures are reported as ShiftInfoSendEmailFailed and go to the onError callback.
            // The success path is the only place in this method that clears showProgress.
            errorHandler.handle(ConnectionOptions.ShiftInfoSendEmailFailed) {
                // The lambda loses the smart cast, so the action is cast again. The type check
                // above ensures the cast holds.
                val email = (action as ClickSendEmail).email
                shiftsRepository.emailShift(shift = shiftInfo, email = email)


                // This runs only if emailShift returns without throwing.
                viewState.update {
                    it.copy(showProgress = false, showEmailSuccessPopup = ViewStateEvent(email))
                }

            }.withOnError { DispatchLambda(this@ShiftInfoViewModel, 6)() }.execute()
        }
    }
}
