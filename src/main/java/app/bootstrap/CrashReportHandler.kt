/*
 * Acts as a process-wide uncaught-exception handler. It enqueues a one-time WorkManager request
 * for SendLogFileWorker that carries the crash time, then delegates to the previously installed
 * handler.
 */
package app.bootstrap

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.util2.TimeUtils.nowUtcString
import eu.sydania.lite.common.core.SendLogFileWorker

/** Schedules a log file upload for the crash time, then passes the crash on to [next]. */
class CrashReportHandler(
    val context: ServiceApplication,
    val next: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, e: Throwable) {
        val time = nowUtcString()
        // The worker receives the crash time under "time_utc_key".
        val data = workDataOf("time_utc_key" to time)
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // The upload runs only once a network connection is available.
        val request = OneTimeWorkRequest.Builder(SendLogFileWorker::class.java)
            .setConstraints(constraints)
            .setInputData(data)
            .build()
        // The unique name includes the time, so only a request with an identical timestamp is
        // replaced.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "send_log_file_$time",
            ExistingWorkPolicy.REPLACE,
            request
        )

        // When no previous handler was given, the exception is not forwarded.
        next?.uncaughtException(thread, e)
    }
}
