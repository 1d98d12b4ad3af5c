/*
 * Saves the local payment processor by passing the builder-based transform to
 * dataStore.updateData.
 */
package app.datastore

import eu.sydania.lite.common.data.domain.LocalPaymentProcessor

suspend fun AppSettingsRepository.SaveLocalPaymentProcessor(last: LocalPaymentProcessor) {
    dataStore.updateData(SetLocalPaymentProcessorTransform(last))
}
