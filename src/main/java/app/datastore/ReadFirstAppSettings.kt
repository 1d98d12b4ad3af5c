/*
 * Waits for the store's first settings emission and returns it as a settings model.
 */
package app.datastore

import kotlinx.coroutines.flow.first

suspend fun AppSettingsRepository.readFirstAppSettings() = dataStore.data.first()
    .toSettingsModel()
