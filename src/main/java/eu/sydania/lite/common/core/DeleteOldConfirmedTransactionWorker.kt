package eu.sydania.lite.common.core

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.util2.getAppContainer
import java.util.concurrent.TimeUnit

/** Daily pruning of the ids of transactions already confirmed to their deeplink or WTA caller that are older than [RETENTION_DAYS] days. */
class DeleteOldConfirmedTransactionWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        val cutoff = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(RETENTION_DAYS)
        applicationContext.getAppContainer().merchantDatabase.confirmedTransactionQueries.driver
            .execute(null, "DELETE FROM confirmedTransaction WHERE timestamp < ?", 1) { bindLong(0, cutoff) }
        return Result.success()
    }

    companion object {
        const val RETENTION_DAYS = 30L
    }
}
