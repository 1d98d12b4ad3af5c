package model

import app.payment.PaymentState

/** The end-of-shift history list neared its end: load the next page of shifts. */
object ClickRefreshEvent : PaymentState()
