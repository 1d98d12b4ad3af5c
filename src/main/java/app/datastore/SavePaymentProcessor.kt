/*
 * Saves the payment processor via updateData, using SetPaymentProcessorTransform's copy-and-set
 * lambda.
 */
package app.datastore

import eu.sydania.lite.common.data.domain.PaymentProcessor

suspend fun AppSettingsRepository.SavePaymentProcessor(last: PaymentProcessor) {
    dataStore.updateData(SetPaymentProcessorTransform(last))
}
