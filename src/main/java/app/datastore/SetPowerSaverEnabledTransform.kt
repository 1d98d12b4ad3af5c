/*
 * Returns a transform that copies the settings and sets the power-saver flag.
 */
package app.datastore

import eu.sydania.lite.common.data.domain.AppSettings

fun SetPowerSaverEnabledTransform(enabled: Boolean): suspend (AppSettings) -> AppSettings {
    return {
        it.toBuilder().setPowerSaverEnabled(enabled).build()
    }
}
