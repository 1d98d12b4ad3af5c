/*
 * Builds a DeviceInformation from the Google Play Services advertising id, or returns null when
 * there is no usable id. fetch reads the id through the provider's context and rejects ids that
 * are null or that isZeroUuid flags. It logs and swallows every exception, so callers only have to
 * handle a null result.
 */
package eu.sydania.lite.common.core

import android.os.Build
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import logging.Logger2
import app.model.DeviceInformation
import app.model.DeviceType2

class AdvertisingIdFetcher(private val repository:DeviceInfoProvider) {
    suspend fun fetch(): DeviceInformation? {
        try {
            // getAdvertisingIdInfo blocks and may not run on the main thread; fetch does not
            // change dispatcher, so a main-thread call ends in the generic catch and returns null.
            val advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(repository.context).id

            if (advertisingId != null && !repository.isZeroUuid(advertisingId)) {
                Logger2.log(null, 3, "advertising id: $advertisingId", null)
                // The advertising id is the device's own, not one this app generated.
                val deviceAdId = DeviceInformation(
                    id = advertisingId,
                    idIsGenerated = false,
                    type = DeviceType2.Android,
                    manufacturer = Build.MANUFACTURER,
                    model = Build.MODEL,
                    version = Build.VERSION.RELEASE
                )
                return deviceAdId
            }
        }
        catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
            Logger2.log(null, 5, "GooglePlayServicesNotAvailableException", null)
        }
        catch (e: Exception) {
            e.printStackTrace()
            Logger2.log(null, 5, "Error fetching advertisingId", null)
        }
        // Reached on both failure and rejection, so null never says which of them happened.
        return null
    }
}
