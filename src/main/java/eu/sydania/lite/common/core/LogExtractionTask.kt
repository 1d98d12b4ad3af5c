/*
 * Handles one log-extraction request. It records the request as the last one handled, finds the
 * log file for the request's start time and, if the file exists, zips it and uploads it to the
 * request's URL. Each outcome goes to analytics, and any Exception is logged and swallowed.
 */
package eu.sydania.lite.common.core

import app.datastore.setLastLogExtractionRequestId
import app.support.orNA
import analytics.logEvent
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import logging.Logger2
import okhttp3.RequestBody.Companion.toRequestBody

class LogExtractionTask(private val extractor: LogFileManager, private val extractionData: LogExtractionData) {

    suspend fun run() {
        try {
            // The request id is stored before any other work, so a request that fails later stays
            // recorded.
            extractor.configStore.dataStore.updateData { preferences ->
                preferences.setLastLogExtractionRequestId(extractionData.timestampUTC!!)
            }

            // The UTC start instant becomes wall-clock time in TimeZones.cet, which picks the
            // file; a null start throws into the catch.
            val startTime = extractionData.start!!.toInstant().toLocalDateTime(TimeZones.cet)
            val logFile = extractor.getLogFile(startTime, false)

            val exists = logFile.exists()
            if (!exists) {
                extractor.analytics.logEvent(
                    "log_extract_file_not_found",
                    "request_timestamp" to extractionData.timestampUTC,
                    "start_time" to startTime.toString()
                )
            } else {
                extractor.analytics.logEvent(
                    "log_extract_file_found",
                    "request_timestamp" to extractionData.timestampUTC,
                    "start_time" to startTime.toString()
                )
                Logger2.info("Log extraction started for file: ${logFile.absolutePath}")
                // The whole zip is held in memory and sent as a single request body.
                val outputStream = extractor.zipLogFile(logFile)
                extractor.networkService.fileUploadService.uploadFile(
                    extractionData.uploadUrl!!,
                    outputStream.toByteArray().toRequestBody()
                )
                extractor.analytics.logEvent(
                    "log_extract_file_uploaded",
                    "request_timestamp" to extractionData.timestampUTC,
                    "download_url" to extractionData.fileGetUrl.orNA(),
                    "start_time" to startTime.toString()
                )
            }
        } catch (e: Exception) {
            Logger2.error("Error in log extraction", e)
        }

    }
}
