/*
 * Builds a settings transform that maps the app-side PaymentMode2 onto the stored PaymentMode
 * before writing it.
 */
package app.datastore

import app.model.PaymentMode2
import eu.sydania.lite.common.data.domain.AppSettings
import eu.sydania.lite.common.data.domain.PaymentMode

fun SetPaymentModeTransform(mode: PaymentMode2): suspend (AppSettings) -> AppSettings {
    return {
        // This when is an expression, so it must stay exhaustive: a new PaymentMode2 value will
        // not compile until it gets a mapping; DorvaTia is stored as PendingPayment.
        val paymentMode = when (mode) {
            PaymentMode2.Regular -> PaymentMode.Regular
            PaymentMode2.DorvaTia -> PaymentMode.PendingPayment
        }
        it.toBuilder().setPaymentMode(paymentMode).build()
    }
}
