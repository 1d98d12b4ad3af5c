package app.event

import app.state.PaymentState

/**
 * Payment state holding the shift chosen from history.
 */
data class ClickedHistoryShiftInfo(val shiftInfo: ShiftInfo) : PaymentState()
