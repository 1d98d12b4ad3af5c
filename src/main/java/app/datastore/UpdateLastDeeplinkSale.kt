/*
 * Records the latest deeplink sale response and its time in a single atomic settings write.
 */
package app.datastore

suspend fun AppSettingsRepository.updateLastDeeplinkSale(response: String, time: Long) {
    dataStore.updateData {
        it.toBuilder()
            .setLastDeeplinkSaleResponse(response)
            .setLastDeeplinkSaleTime(time)
            .build()
    }
}
