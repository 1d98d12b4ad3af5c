/*
 * Builds an updateData transform that copies the settings through their builder, replacing only
 * the local payment processor.
 */
package app.datastore

import eu.sydania.lite.common.data.domain.AppSettings
import eu.sydania.lite.common.data.domain.LocalPaymentProcessor

fun SetLocalPaymentProcessorTransform(last: LocalPaymentProcessor): suspend (AppSettings) -> AppSettings {
    return {
        it.toBuilder().setLocalPaymentProcessor(last).build()
    }
}
