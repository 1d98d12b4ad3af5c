/*
 * Immutable shift-info screen state holding a progress flag, the shift data, a printer flag and
 * two nullable popup event fields.
 */
package app.shift.state

import app.event.ShiftInfo
import app.state.ViewState
import app.state.ViewStateEvent

data class ShiftInfoViewState(
    val showProgress: Boolean,
    val shiftInfo: ShiftInfo,

    val showEmailPrintPopup: ViewStateEvent?,
    val showEmailSuccessPopup: ViewStateEvent?,
    val hasPrinter: Boolean,
) : ViewState
