/*
 * Stores the last successful sale through dataStore.updateData, whose lambda result becomes the
 * new stored settings.
 */
package app.datastore

import eu.sydania.lite.common.data.domain.LastSuccessfulSaleTransaction

suspend fun AppSettingsRepository.SaveLastSaleTransaction(last: LastSuccessfulSaleTransaction) {
    dataStore.updateData {
        it.setLastSuccessfulSaleTransaction(last)
    }
}
