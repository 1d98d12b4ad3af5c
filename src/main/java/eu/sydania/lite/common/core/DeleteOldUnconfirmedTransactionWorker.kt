/*
 * WorkManager calls doWork off the main thread, and it deletes rows straight through the database
 * driver.
 */
package eu.sydania.lite.common.core

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.util2.getAppContainer
import java.util.concurrent.TimeUnit

/** Daily pruning of the ids of transactions marked as unconfirmed that are older than [RETENTION_DAYS] days. */
class DeleteOldUnconfirmedTransactionWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        // Timestamps are epoch milliseconds, so a now of 1,000,000,000,000 gives a cutoff of
        // 997,408,000,000 (30 × 86,400,000 earlier).
        val cutoff = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(RETENTION_DAYS)
        // The parameter count 1 matches the one placeholder, which is bound at index 0.
        applicationContext.getAppContainer().merchantDatabase.unconfirmedTransactionQueries.driver
            .execute(null, "DELETE FROM unconfirmedTransaction WHERE timestamp < ?", 1) { bindLong(0, cutoff) }
        // Success is returned even when no row matched.
        return Result.success()
    }

    companion object {
        const val RETENTION_DAYS = 30L
    }
}
