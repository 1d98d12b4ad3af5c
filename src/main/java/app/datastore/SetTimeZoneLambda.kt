/*
 * Returns a copy of the settings with only the server-detected IANA time zone ID replaced.
 */
package app.datastore

import eu.sydania.lite.common.data.domain.AppSettings

internal fun setTimeZoneLambda(settings: AppSettings, timeZoneId: String): AppSettings =
    settings
        .toBuilder()
        .setServerDetectedDeviceTimeZoneIanaId(timeZoneId)
        .build()
