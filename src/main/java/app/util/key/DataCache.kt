package app.util.key

import android.content.Context
import app.datastore.appSettingsDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The time-zone check's store: the device time zone the backend detected is kept in the app
 * settings; clearing it ends a reported mismatch until the backend detects one again.
 */
class DataCache(val context: Context) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    suspend fun clearTimeZoneMismatch() {
        context.appSettingsDataStore.updateData { it.toBuilder().clearServerDetectedDeviceTimeZoneIanaId().build() }
    }
}
