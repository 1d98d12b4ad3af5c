/*
 * Returns an updateData transform that rebuilds the current settings with only the payment
 * processor replaced.
 */
package app.datastore

import eu.sydania.lite.common.data.domain.AppSettings
import eu.sydania.lite.common.data.domain.PaymentProcessor

fun SetPaymentProcessorTransform(last: PaymentProcessor): suspend (AppSettings) -> AppSettings {
    return {
        it.toBuilder().setPaymentProcessor(last).build()
    }
}
