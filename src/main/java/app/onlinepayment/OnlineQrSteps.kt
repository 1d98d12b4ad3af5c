package app.onlinepayment

import payment.PaymentState

/** The online (QR) payment's steps besides [WaitingForPayment] and [Failed]. */

/** The session is being created. */
object Cart : PaymentState()

/** The customer paid: the session was authorised. */
object Header2 : PaymentState()

/** The session expired unpaid. */
object CheckoutState : PaymentState()

/** The payment was declined. */
object ThreeAction : PaymentState()

/** The payment was aborted (cancelled before the customer paid). */
object OneAction : PaymentState()

/** The screen's name for the waiting step. */
typealias ZeroAction = WaitingForPayment
