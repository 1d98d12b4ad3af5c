/*
 * Returns a transform that stores the given device id string in a settings copy, leaving other
 * fields unchanged.
 */
package app.datastore

import eu.sydania.lite.common.data.domain.AppSettings

fun SetRandomDeviceIdTransform(randomDeviceId: String): suspend (AppSettings) -> AppSettings {
    return {
        it.toBuilder().setRandomDeviceId(randomDeviceId).build()
    }
}
