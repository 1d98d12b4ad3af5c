package eu.sydania.lite.common.core

import kotlinx.coroutines.flow.update
import app.model.DeviceInformation

/**
 * Refreshes and updates the stored device information in the repository.
 *
 * This class fetches the latest device information using the
 * [DeviceInfoProvider.resolveDeviceInfo] method and updates the repository's
 * [deviceInfoFlow] with the refreshed data.
 *
 * @param repository The repository object that provides access to the device information
 *                   flow and handles the resolution of device details.
 */
class RepositoryRefresher(private val repository: DeviceInfoProvider) {
    suspend fun execute() {
        // The new value is resolved before the flow is touched, so the update lambda only swaps in
        // a finished value. The previous value is replaced, not merged.
        val updated: DeviceInformation = repository.resolveDeviceInfo()
        repository.deviceInfoFlow.update { updated }
    }
}
