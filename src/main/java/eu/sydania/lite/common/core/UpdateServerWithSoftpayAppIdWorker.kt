package eu.sydania.lite.common.core

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.util2.getAppContainer

/** Tells the backend the Softpay app id of this device, given in the input data under "app_id_key". */
class UpdateServerWithSoftpayAppIdWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result {
        val appId = inputData.getString("app_id_key") ?: return Result.failure()
        val container = applicationContext.getAppContainer()
        val businessId = container.userDetailsStore.getUserDetails().businessId
        container.paymentClient.updateSoftpayAppId(businessId, container.deviceInfoProvider.awaitDeviceInfo().id, appId)
        return Result.success()
    }
}
