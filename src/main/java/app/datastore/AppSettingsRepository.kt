package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.model.SydaniaAppSettings
import app.model.Language
import eu.sydania.lite.common.data.domain.AppSettings
import logging.Logger2 as Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.datastore.updateLastDeeplinkRefund as saveLastDeeplinkRefund

/**
 * Repository for managing application settings.
 *
 * This class uses a DataStore to store and retrieve application settings.
 */
class AppSettingsRepository(context: Context) {

    /**
     * SupervisorJob keeps one failed launch from cancelling later launches in this scope.
     */
    val scope = CoroutineScope(SupervisorJob())

    /**
     * The data store for the settings.
     */
    val dataStore: DataStore<AppSettings> = context.appSettingsDataStore

    /**
     * Creates a flow that transforms the data store flow to a settings flow.
     *
     */
    // use this to create the settings flow once.
    val settingsState = dataStore.data.map {
        // Each emission goes through toSettingsModel, which throws on an unrecognized payment
        // mode.
        settings: AppSettings ->
            settings.toSettingsModel()
        }.stateIn(
            scope = ProcessLifecycleOwner.get().lifecycleScope,
            started = SharingStarted.WhileSubscribed(), // Only keep it active while there's subscriber
            initialValue = runBlocking {
                // Blocks the constructing thread until the first stored value is read, so
                // settingsState never starts from a placeholder.
                dataStore.data.map {
                    settings: AppSettings ->
                    settings.toSettingsModel()
                }.first()
            }
        )

    /**
     * Same StateFlow instance as settingsState under a second name.
     */
    val settingsFlow = settingsState

    /**
     * Resets the settings data store to its default values.
     */
    suspend fun clearAppSettings() {
        // The log line only runs if the update did not throw.
        dataStore.updateData { it.reset() }
        Logger.e("App settings cleared")
    }

    /**
     * Returns the current settings.
     */
    fun currentSettings(): SydaniaAppSettings = runBlocking {
        // Blocks whichever thread calls it until DataStore delivers its current value.
        dataStore.data.map { settings: AppSettings ->
            return@map settings.toSettingsModel()
        }.first()
    }

    /** Like updateLastDeeplink, for the answer to a refund request. */
    fun updateLastDeeplinkRefund(deeplinkResponse: String, time: Long) {
        scope.launch { saveLastDeeplinkRefund(deeplinkResponse, time) }
    }

    fun updateLastDeeplink(time: Long, deeplinkResponse: String) {
        // Returns before the write finishes, so a read straight after may still see the old
        // deeplink values.
        scope.launch {
            updateLastDeeplinkSale(deeplinkResponse, time)
        }
    }

    /**
     * Sets the tipping language in the settings.
     */
    suspend fun setTippingLanguage(language: Language) {
        dataStore.updateData {
            setTippingLanguageLambda(it, language)
        }
    }

    /** Stores the generated device id. */
    suspend fun updateDeviceId(deviceId: String) {
        dataStore.updateData(SetRandomDeviceIdTransform(deviceId))
    }

    suspend fun setShowCatalog(showCatalog: Boolean) {
        dataStore.updateData { setShowCatalogLambda(it, showCatalog) }
    }

    /**
     * Sets the detected timezone of the device in settings given the IANA timezone ID.
     */
    suspend fun setDeviceTimeZone(timeZoneId: String) {
        dataStore.updateData {
            setTimeZoneLambda(it, timeZoneId)
        }
    }
}
