/*
 * Runs as a WorkManager job that takes a UTC timestamp from its input data, gets a log upload URL
 * from the remote API client, and hands both URLs and the timestamp to the log file manager.
 * Analytics events record the start and each failure, and any exception retries the job until the
 * attempt limit.
 */
package eu.sydania.lite.common.core

import app.receipt2.AnalyticsLogger
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import logging.Logger2 as Logger
import analytics.logEvent
import app.realtime.RemoteApiClient
import app.util2.getAppContainer
import upload.UploadFileType
import app.support.orNA

class SendLogFileWorker(
    context: Context,
    workerParams: WorkerParameters
) :
    CoroutineWorker(context, workerParams) {
    /**
     * Resolved lazily from the app container, so nothing is looked up until doWork first uses it.
     */
    private val fileUploader: RemoteApiClient by lazy { applicationContext.getAppContainer().paymentClient }
    private val analytics: AnalyticsLogger by lazy { applicationContext.getAppContainer().eventEmitter }
    private val logExtractionStore: LogFileManager by lazy { applicationContext.getAppContainer().notificationManager }
    private val timestampUtc: String? by lazy { inputData.getString(KEY_TIMESTAMP_UTC) }

    override suspend fun doWork(): Result {
        // A missing timestamp fails at once, with no retry and no analytics event, since a rerun
        // cannot supply it.
        val date = timestampUtc ?: return Result.failure()
        try {
            analytics.tracker.logEvent("send_logs_started", "date" to date)

            val fileName = "zip"
            val uploadUrlResponse = fileUploader.createUploadUrl(fileName, UploadFileType.Log, clientId())

            // The timestamp fills both of the first two fields, and the upload and fetch URLs come
            // straight from the response.
            logExtractionStore.handleLogExtractionRequest(
                LogExtractionData(
                    date,
                    date,
                    uploadUrlResponse.uploadUrl,
                    uploadUrlResponse.fileGetUrl
                )
            )

            return Result.success()
        } catch (e: Exception) {
            // runAttemptCount starts at 0, so the first failure reports attempt "1".
            val attemptCount = (runAttemptCount + 1).toString()
            analytics.tracker.logEvent(
                "send_logs_failed",
                "attempt" to attemptCount,
                "retry_attempt_count" to attemptCount,
                "date" to date,
                "error_message" to e.message.orNA(),
            )
            // Counts 0 to 2 retry and count 3 fails, so the job runs at most four times.
            if (runAttemptCount < 3) {
                return Result.retry()
            } else {
                Logger.debug("Failed to send log file after 3 attempts")
                return Result.failure()
            }
        }
    }

    /** The id of this device, which the upload URL is asked for. */
    private fun clientId() = applicationContext.getAppContainer().deviceInfoProvider.getDeviceInfo()?.id.orEmpty()

    companion object {
        const val KEY_TIMESTAMP_UTC = "time_utc_key"
    }
}
