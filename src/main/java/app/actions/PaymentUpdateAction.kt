package app.actions

import app.flow.actions.resolve
import app.model.TransactionOutcome
import app.remoteconfig.RemoteConfigManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import logging.Logger2

/** The navigator's payment update: the result screen of the updated payment [id]; no result does nothing. */
class PaymentUpdateAction(private val navigator: RemoteConfigManager, private val id: String?, private val result: TransactionOutcome?, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Logger2.log(null, 3, "Payment update: $id", null)
        if (result != null) navigator.resolve(result, false)
    }
}
