/*
 * Keeps the shift result screen's state in mutableState and handles each ObraVelActions value.
 * Depending on the action, it tracks analytics, syncs the account, prints, sends an e-mail or
 * raises a popup event. The fragment renders whatever this flow emits. To ask for a popup, the
 * code puts a fresh ViewStateEvent into the state, and the fragment consumes it once.
 */
package app.obravel

import androidx.lifecycle.viewModelScope
import app.logging.ErrorLogger
import app.datastore.UserRepository
import app.event.ShiftInfo
import app.flow.ConnectionOptions
import app.receipt.ReceiptPrinter
import app.receipt2.AnalyticsLogger
import app.receipt2.ShiftRepository
import app.remoteconfig.RemoteConfigManager
import app.shift.ClickClose
import app.shift.ClickPrint
import app.shift.ClickPrintEmail
import app.shift.ClickSendEmail
import app.shift.ObraVelViewState
import app.state.BaseViewModel
import app.state.ViewStateEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ObraVelViewModel(
    private val errorHandler: ErrorLogger,
    private val navigator: RemoteConfigManager,
    private val userDetailsStore: UserRepository,
    private val shiftInfo: ShiftInfo,
    private val printerHelper: ReceiptPrinter,
    private val analytics: AnalyticsLogger,
    private val shiftsRepository: ShiftRepository,
) : BaseViewModel<ObraVelViewState>(ObraVelViewState(showProgress = false, shiftInfo = shiftInfo, showEmailPrintPopup = null, showEmailSuccessPopup = null, hasPrinter = printerHelper.hasSunmiPrinter())) {

    /**
     * Seeded from the superclass's initialState, so its first value matches the one BaseViewModel
     * gives to stateIn. It is set after the super constructor runs, which is why the base calls
     * buildFlow lazily.
     */
    internal val mutableState = MutableStateFlow(initialState as ObraVelViewState)

    override fun buildFlow(): Flow<ObraVelViewState> {
        return mutableState.asStateFlow()
    }

    fun handleAction(action: ObraVelActions) {
        when (action) {
            ClickClose -> {
                analytics.tracker.track("shift_success_click_close")
                navigator.syncAccount()
            }

            ClickPrint -> {
                analytics.tracker.track("shift_success_click_print")
                printerHelper.printShiftReceipt(shiftInfo)
            }

            is ClickSendEmail -> {
                analytics.tracker.track("shift_success_click_send_email")
                // Progress is turned on before the coroutine starts, so the spinner appears at
                // once even though the request runs asynchronously.
                mutableState.update {
                    it.copy(
                        showProgress = true
                    )
                }
                viewModelScope.launch {
                    errorHandler.handle(ConnectionOptions.ObraVelSendEmailFailed) {
                        shiftsRepository.emailShift(shiftInfo, action.email)
                        // A new ViewStateEvent never equals an earlier one, because its equals
                        // compares the AtomicBoolean by reference. Sending to the same address
                        // twice therefore still emits a new state and shows a second popup.
                        mutableState.update {
                            it.copy(
                                showProgress = false,
                                showEmailSuccessPopup = ViewStateEvent(action.email)
                            )
                        }
                    }.withOnError {
                        // This block clears only showProgress and leaves showEmailSuccessPopup
                        // unchanged.
                        mutableState.update {
                            it.copy(
                                showProgress = false
                            )
                        }
                    }.execute()
                }
            }

            ClickPrintEmail -> {
                analytics.tracker.track("shift_success_click_email_print")
                // The address comes from reportDefaultEmail in the stored user details and is read
                // each time the button is clicked.
                val email = userDetailsStore.getUserDetails()
                    .zenneMexSettings.reportDefaultEmail
                mutableState.update {
                    it.copy(
                        showEmailPrintPopup = ViewStateEvent(email)
                    )
                }
            }
        }
    }

    companion object
}
