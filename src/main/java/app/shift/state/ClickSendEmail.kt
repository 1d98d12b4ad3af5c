/*
 * Shift-info event that carries an email address as its only data.
 */
package app.shift.state

data class ClickSendEmail(val email: String): ShiftInfoEvents()
