package app.actions

import app.remoteconfig.RemoteConfigManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.flow.actions.SendBatchAction
import app.model.SaleData

/** The navigator's verifySale: the sale's tag selection (after the pending web payment for a web sale). */
class VerifySaleAction(private val navigator: RemoteConfigManager, private val updateOnBackground: Boolean, private val saleData: SaleData, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = navigator.SendBatchAction(updateOnBackground, saleData)
}
