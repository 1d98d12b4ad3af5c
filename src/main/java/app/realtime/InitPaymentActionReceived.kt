package app.realtime

import payment2.ActionMessage

/** Emitted for transaction and pong messages received from the socket. */
data class InitPaymentActionReceived(val payment: ActionMessage) : ConnectionEvent2
