/*
 * Runs the navigator's handleResult step as a suspend function of a CoroutineScope, handing an
 * online payment request to the navigator's SendBannerAction extension.
 */
package app.actions

import app.remoteconfig.RemoteConfigManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.flow.actions.SendBannerAction
import app.payment.model.OnlinePaymentRequest

/** The navigator's handleResult: the online QR payment screen for [payment]. */
class ResultAction(private val navigator: RemoteConfigManager, private val payment: OnlinePaymentRequest?, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null payment makes the call a no-op.
        if (payment != null) navigator.SendBannerAction(payment)
    }
}
