package eu.sydania.lite.common.core

import app.datastore.SetRandomDeviceIdTransform

/**
 * Saves a random device ID to the settings data store.
 *
 * This class updates the data store of the `deviceSettings` property of the
 * associated [DeviceInfoProvider] with the provided device ID.
 *
 * @param token The device ID to be saved as the random device ID.
 */
class SaveTokenCoroutine(private val repository: DeviceInfoProvider, private val token: String?) {
    suspend fun execute() {
        // token must be non-null by the time execute runs. A null token throws
        // NullPointerException before the data store is updated.
        repository.deviceSettings.dataStore.updateData(SetRandomDeviceIdTransform(token!!))
    }
}
