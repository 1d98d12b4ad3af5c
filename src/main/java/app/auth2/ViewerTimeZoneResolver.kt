/*
 * Reads the CloudFront-Viewer-Time-Zone response header, parses it as a time zone ID and stores
 * that ID through AppSettingsRepository. The same response object is returned unchanged.
 */
package app.auth2

import app.datastore.AppSettingsRepository
import io.ktor.client.statement.HttpResponse as HttpResponseCall
import logging.Logger2
import kotlinx.datetime.TimeZone

internal object ViewerTimeZoneResolver {
    suspend fun resolveTimeZone(
        networkCall: HttpResponseCall,
        dataStore: AppSettingsRepository,
    ): HttpResponseCall {
        // When the header is absent, nothing is logged or stored.
        networkCall.headers["CloudFront-Viewer-Time-Zone"]?.let { headerValue: String ->
            val parsed: Result<TimeZone> = kotlin.runCatching {
                TimeZone.of(headerValue.trim())
            }
            // A value that TimeZone.of rejects is only logged; nothing is stored and no exception
            // escapes.
            parsed.exceptionOrNull()?.let {
                Logger2.error("❌ Failed to parse TimeZone header: '$headerValue'", it)
            }
            parsed.getOrNull()?.let { zone: TimeZone ->
                Logger2.info("✅ Device TimeZone detected by serer as: ${zone.id}")
                dataStore.setDeviceTimeZone(zone.id)
            }
        }
        return networkCall
    }
}
