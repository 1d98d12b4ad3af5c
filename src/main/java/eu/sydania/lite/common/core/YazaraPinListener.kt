/*
 * Receives PIN app lifecycle callbacks for a single transaction request and turns them into
 * analytics events and state changes. Closing the PIN app logs network traffic from the
 * controller's tracker. Starting it logs launch events, cancels the jobs that the transaction flow
 * handed in, marks authorisation as processing and sends Processing to the producer channel. Both
 * callbacks log two events each: one with a processor-specific name and one generic event tagged
 * with the processor. The job references are shared Ref holders, so this listener cancels
 * whichever jobs they hold at the moment the PIN app starts.
 */
package eu.sydania.lite.common.core

import app.format.formatBytes
import app.model.AuthState
import app.model.Processing
import app.model.TransactionRequest
import app.support.orNA
import analytics.logEvent
import com.pelriren.pelnelin.interfaces.PinAppListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.update
import kotlin.jvm.internal.Ref

class YazaraPinListener (
    private val controller: PelneLinManager,
    private val trxParams: TransactionRequest,
    private val pinJobRef: Ref.ObjectRef<Job?>,
    private val monitorJob: Job,
    private val outputJobRef: Ref.ObjectRef<Job?>,
    private val producer : ProducerScope<Any?>,
) : PinAppListener {
    /**
     * A wrong PIN triggers no event and no state change here.
     */
    override fun onPinWrong() {
    }

    override fun onPinAppClosed() {
        // A single snapshot is taken so that both events report the same byte counts.
        val stats = controller.networkTracker.snapshot()
        val trxType = trxParams.transactionType
        val trxFlow = trxParams.trxFlow
        val sessionId = trxParams.internalSessionId
        val traffic = stats.traffic
        val bytesOut = traffic.bytesOut
        val bytesIn = traffic.bytesIn
        val analytics = controller.transactionAnalytics.analytics
        analytics.logEvent(
            "yazara_pin_was_closed",
            "network_bytes_out" to bytesOut.toString(),
            "network_bytes_out_formatted" to bytesOut.formatBytes(),
            "network_bytes_in" to bytesIn.toString(),
            "network_bytes_in_formatted" to bytesIn.formatBytes(),
            "internal_session_id" to sessionId,
        )
        // Unlike the launch event, these trx_type and trx_flow values are sent without the orNA()
        // fallback.
        analytics.logEvent(
            "pin_was_closed",
            "processor" to "yazara",
            "trx_type" to trxType.code(),
            "trx_flow" to trxFlow.value,
            "network_bytes_out" to bytesOut.toString(),
            "network_bytes_out_formatted" to bytesOut.formatBytes(),
            "network_bytes_in" to bytesIn.toString(),
            "network_bytes_in_formatted" to bytesIn.formatBytes(),
            "internal_session_id" to sessionId,
        )
    }

    override fun onPinAppStarting() {
        val trxType = trxParams.transactionType
        val trxFlow = trxParams.trxFlow
        val sessionId = trxParams.internalSessionId
        val analytics = controller.transactionAnalytics.analytics
        analytics.logEvent("yazara_pin_is_launching", "internal_session_id" to sessionId)
        analytics.logEvent(
            "pin_is_launching",
            "trx_type" to trxType.code().orNA(),
            "trx_flow" to trxFlow.value.orNA(),
            "processor" to "yazara",
            "internal_session_id" to sessionId,
        )
        // The references are read when the callback fires, so jobs assigned after this listener
        // was built are cancelled too; an empty reference is skipped.
        pinJobRef.element?.cancel()
        monitorJob.cancel()
        outputJobRef.element?.cancel()
        // Auth state is updated before Processing is sent, so anything that reacts to the channel
        // message already sees the processing state.
        controller.contextProvider.authState.update { AuthState.Processing }
        // trySend does not suspend; if the channel is full or closed, the message is dropped and
        // the returned result is not checked.
        producer.trySend(Processing)
    }

}
