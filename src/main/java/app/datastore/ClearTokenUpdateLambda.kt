package app.datastore

import androidx.datastore.core.DataStore
import eu.sydania.lite.common.data.domain.AppSettings

/**
 * Updates the settings with the given token.
 *
 * @param token The token to set.
 */
internal suspend fun clearTokenUpdateLambda(dataStore: DataStore<AppSettings>, token: String) {
    // The old settings are ignored: every field except the token is reset to its default.
    dataStore.updateData { settingsOld: AppSettings ->
        AppSettings.newBuilder().setPmetpToken(token).build()
    }
}
