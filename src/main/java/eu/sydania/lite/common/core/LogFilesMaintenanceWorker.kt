/*
 * Background work that trims the app_logs cache directory once its size exceeds 5% of the data
 * partition's total capacity. It deletes the oldest files first until the running size is back
 * under the limit, then reports the deleted count and bytes to analytics.
 */
package eu.sydania.lite.common.core

import analytics.AnalyticsTracker
import android.content.Context
import android.os.Environment
import android.os.StatFs
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.util2.getAppContainer
import java.io.File

class LogFilesMaintenanceWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        val appContainer = applicationContext.getAppContainer()
        AnalyticsTracker.track(appContainer.eventDispatcher, "log_maintenance_worker_do_work_called")
        val logManager = applicationContext.getAppContainer().notificationManager
        val logDir = File(logManager.context.cacheDir, "app_logs")

        // Logs may take up at most 5% of the data partition
        val blocks = StatFs(Environment.getDataDirectory().path)
        // Limit in bytes despite the name: 4096-byte blocks times 1,000,000 blocks gives
        // 4,096,000,000 bytes, and 5% of that is 204,800,000.
        val mb = (blocks.blockSizeLong * blocks.blockCountLong) * 5 / 100

        var size = logManager.directorySize(logDir)
        if (size > mb) {
            var count: Int = 0
            var bytes: Long = 0
            // Oldest files are deleted first
            logDir.listFiles()?.sortedWith(compareBy<File> { it.lastModified() })?.let { sortedFiles ->
                for (file in sortedFiles) {
                    // size is lowered after each deletion, so the loop stops as soon as the
                    // running total reaches the limit or below.
                    if (size > mb) {
                        bytes += file.length()
                        size -= file.length()
                        file.delete()
                        count++
                    } else {
                        break
                    }
                }
            }
            AnalyticsTracker.track(
                logManager.analytics,
                "log_extract_deleted_files",
                "files_count" to count.toString(),
                "files_total_size" to bytes.toString()
            )
        }
        // Success is returned whether or not anything was deleted, so WorkManager does not retry
        // this work.
        return Result.success()
    }

}
