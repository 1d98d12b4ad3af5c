/*
 * Runs one transaction as a channel producer: it sends the current reading first, then keeps the
 * channel open until it closes. A job is launched on the manager's scope. A pin listener and a
 * scan processor are then built around the same result, channel, job holders and start time, so
 * service callbacks can send to the channel and reach the shared jobs. The transaction type
 * selects a code before the service starts. If setup throws, the close handler runs before the
 * error is rethrown, and the same handler runs when the channel closes.
 */
package eu.sydania.lite.common.core

import app.session.SocketFlowCollector
import com.pelriren.pelnelin.constants.TransactionType
import android.app.Activity
import handlers.TransactionCloseHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import app.model.Reading
import app.model.TransactionRequest
import kotlin.jvm.internal.Ref

class TransactionFlow(
    private val result: Ref.ObjectRef<Reading>,
    private val transactionManager: PelneLinManager,
    private val amount: Long,
    private val type: TransactionType,
    private val extras: Map<String, String>,
    private val flag: Boolean,
    private val callback: TransactionRequest,
    private val completion: Ref.ObjectRef<Job?>,
    private val errorHolder: Ref.ObjectRef<Job?>,
    private val statusHolder: Ref.ObjectRef<Job?>,
) {

    suspend fun ProducerScope<Any?>.produceTransaction() {
        val channel: ProducerScope<Any?> = this
        // Held in a mutable reference so the scan processor sees the time taken before the service
        // call.
        val startTime: Ref.ObjectRef<Instant> = Ref.ObjectRef<Instant>()
        startTime.element = Clock.System.now()
        // trySend does not suspend; it just reports failure if the channel cannot take the
        // reading.
        this.trySend(this@TransactionFlow.result.element)
        val scope: CoroutineScope = transactionManager.scope
        val job2: Job = scope.launch {
            val async = flow<Any> {
            }
            async.collect(SocketFlowCollector(2, result, channel))
        }
        try {
        transactionManager.pelnelinService.setPinAppListener(
            YazaraPinListener(
                transactionManager,
                callback,
                completion,
                job2,
                errorHolder,
                channel
            )
        )
        // The table maps the enum ordinal to a case number; for example, case 2 gives code "0300",
        // while cases 4 to 23 are rejected.
        val switchMap = CardAndTransactionSwitchMap.`$SwitchMap$com$pelriren$pelnelin$constants$TransactionType`[type.ordinal]
        val txnCode: String
        when (switchMap) {
            1 -> txnCode = "0100"
            2 -> txnCode = "0300"
            3 -> txnCode = "0200"
            in 4..23 -> throw kotlin.IllegalArgumentException("Unsupported transaction type: " + type.name)
            else -> throw NoWhenBranchMatchedException()
        }
        // Throws if the manager has no activity; the catch below then cleans up.
        val mainActivity: Activity = transactionManager.mainActivity!!
        transactionManager.pelnelinService.startTransaction(
            amount,
            type,
            60000,
            txnCode,
            extras,
            flag,
            mainActivity,
            ScanProcessor(
                transactionManager,
                callback,
                result,
                channel,
                completion,
                errorHolder,
                startTime,
                job2,
                statusHolder
            )
        )
        } catch (e: Throwable) {
            TransactionCloseHandler(statusHolder, job2, completion, errorHolder, transactionManager, 2).invoke()
            // Rethrown after cleanup so the producer fails with the original error.
            throw e
        }
        awaitClose(
            TransactionCloseHandler(statusHolder, job2, completion, errorHolder, transactionManager, 2)
        )

    }
}
