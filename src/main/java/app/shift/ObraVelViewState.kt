/*
 * Immutable ViewState combining a progress flag, ShiftInfo, two optional ViewStateEvent popups and
 * a printer-availability flag.
 */
package app.shift

import app.event.ShiftInfo
import app.state.ViewState
import app.state.ViewStateEvent

data class ObraVelViewState(
    val showProgress: Boolean,
    val shiftInfo: ShiftInfo,
    val showEmailPrintPopup: ViewStateEvent?,
    val showEmailSuccessPopup: ViewStateEvent?,
    val hasPrinter: Boolean,
) : ViewState
