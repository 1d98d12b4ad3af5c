/*
 * Runs the navigator's processTransaction step as a suspend function of a CoroutineScope, passing
 * a finished transaction's outcome on to the navigator's resolve.
 */
package app.actions

import app.remoteconfig.RemoteConfigManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.flow.actions.resolve
import app.model.TransactionOutcome

/** The navigator's processTransaction: the result screen of a finished transaction. */
class ProcessTransactionAction(private val navigator: RemoteConfigManager, private val transactionWrapper: TransactionOutcome, private val updateOnBackground: Boolean, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * PaymentUpdateAction passes a literal false here; this forwards the caller's
     * updateOnBackground flag to resolve unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope) = navigator.resolve(transactionWrapper, updateOnBackground)
}
