/*
 * Marks the time-zone warning as shown with one atomic read-modify-write of the stored settings.
 */
package app.datastore

suspend fun AppSettingsRepository.showTimeZoneWarningOnce() {
    dataStore.updateData { appSettings ->
        appSettings.toBuilder()
            .setIsTimeZoneCheckWarningShownOnce(true)
            .build()
    }
}
