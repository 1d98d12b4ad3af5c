/*
 * Reads one settings snapshot from the store as a settings model.
 */
package app.datastore

import kotlinx.coroutines.flow.first

suspend fun AppSettingsRepository.readAppSettings() = dataStore.data.first()
    .toSettingsModel()
