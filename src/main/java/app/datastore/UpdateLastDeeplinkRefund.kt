/*
 * Stores the last deeplink refund response and its time together in one atomic settings update.
 */
package app.datastore

suspend fun AppSettingsRepository.updateLastDeeplinkRefund(response: String, time: Long) {
    dataStore.updateData {
        it.toBuilder()
            .setLastDeeplinkRefundResponse(response)
            .setLastDeeplinkRefundTime(time)
            .build()
    }
}
