/*
 * Event that carries an online payment session update received over the socket.
 */
package app.realtime

import eu.sydania.lite.home.screens.online_payment.remote.OnlinePaymentUpdateDto

data class PaymentSessionUpdate(val update: OnlinePaymentUpdateDto) : ConnectionEvent2
