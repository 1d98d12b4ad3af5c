/*
 * Uploads a locally stored payment signature file as a WorkManager job. It reads the file named in
 * its input data and asks the remote API client for an upload URL tagged with the optional
 * reference id. It then sends the bytes to that URL through the upload service, records an
 * analytics event and deletes the local file. Exceptions retry the job up to an attempt limit.
 */
package eu.sydania.lite.common.core

import app.receipt2.AnalyticsLogger
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.io.File
import logging.Logger2 as Logger
import okhttp3.RequestBody.Companion.toRequestBody
import analytics.logEvent
import app.realtime.FileUploadHolder
import app.realtime.RemoteApiClient
import app.util2.getAppContainer
import upload.UploadFileType
import app.support.orNA

class SendPaymentSignatureWorker(
    context: Context,
    workerParams: WorkerParameters
) :
    CoroutineWorker(context, workerParams) {
    private val fileUploader: RemoteApiClient by lazy { context.getAppContainer().paymentClient }
    private val uploadService: FileUploadHolder by lazy { context.getAppContainer().apiServiceHolder }
    private val analytics: AnalyticsLogger by lazy { context.getAppContainer().eventEmitter }

    private val filePath: String? by lazy { inputData.getString(KEY_FILE_PATH) }
    private val referenceId: String? by lazy { inputData.getString(KEY_REFERENCE_ID) }

    override suspend fun doWork(): Result {
        Logger.debug("SendPaymentSignatureWorker started: referenceId: $referenceId, filePath: $filePath")
        try {
            // Shadows the nullable property with a non-null local value, and a missing path fails
            // without retry.
            val filePath = filePath ?: return Result.failure()

            Logger.debug("Trying to upload file: path: $filePath")
            // Read the file from its local path
            val file = File(filePath)
            // A file that no longer exists cannot be uploaded on a later run either, so this fails
            // instead of retrying.
            if (!file.exists()) {
                return Result.failure()
            }
            // Loads the whole file into memory before the request body is built.
            val fileBytes = file.readBytes()

            // Generate upload URL
            val fileExtension = "svg"
            val uploadUrlResponse =
                fileUploader.createUploadUrl(fileExtension, UploadFileType.Signature, clientId(), referenceId = referenceId)
            val uploadUrl = uploadUrlResponse.uploadUrl
            val getUrl = uploadUrlResponse.fileGetUrl

            // Upload file
            uploadService.fileUploadService.uploadFile(
                uploadUrl,
                fileBytes.toRequestBody(),
            )

            analytics.tracker.logEvent(
                "signature_sent_successfully",
                "transaction_reference_id" to referenceId.orNA()
            )

            // Deletion comes only after the upload succeeds, so an upload that throws leaves the
            // file for the retry. The delete result is only logged and does not affect success.
            val deleted = file.delete()
            Logger.info("File $filePath uploaded successfully! url: ${getUrl}. file was deleted: $deleted")
            return Result.success()
        } catch (e: Exception) {
            Logger.error("#$runAttemptCount - Failed to upload file: $e")
            // runAttemptCount starts at 0, so counts 0 to 4 retry and count 5 fails, giving at
            // most six runs.
            if (runAttemptCount < 5) {
                return Result.retry()
            } else {
                // Uses the nullable property, because the non-null local is scoped to the try
                // block.
                Logger.info("Failed to upload file $filePath after 5 attempts")
                return Result.failure()
            }
        }
    }

    /** The id of this device, which the upload URL is asked for. */
    private fun clientId() = applicationContext.getAppContainer().deviceInfoProvider.getDeviceInfo()?.id.orEmpty()

    companion object {
        const val KEY_FILE_PATH = "file_path_key"
        const val KEY_REFERENCE_ID = "reference_id_key"
    }
}
