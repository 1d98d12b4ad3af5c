/*
 * A payment state that carries the ShiftInfo of a shift picked from the history.
 */
package app.event

import app.payment.PaymentState

data class ClickedHistoryShift(val shiftInfo: ShiftInfo) : PaymentState()
