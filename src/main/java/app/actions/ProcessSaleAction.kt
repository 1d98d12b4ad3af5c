package app.actions

import app.remoteconfig.RemoteConfigManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.flow.actions.LaunchSyncJob
import app.model.SaleData

/** The navigator's processSale: the tip choice of the sale (after the pending web payment for a web sale). */
class ProcessSaleAction(private val navigator: RemoteConfigManager, private val updateOnBackground: Boolean, private val saleData: SaleData, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = LaunchSyncJob(navigator, updateOnBackground, saleData)
}
