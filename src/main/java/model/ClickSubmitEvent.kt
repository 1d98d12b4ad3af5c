package model

import app.payment.PaymentState

/** The end-of-shift screen's submit button: closes the current shift. */
object ClickSubmitEvent : PaymentState()
