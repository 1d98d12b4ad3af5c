/*
 * Shows a try-again error state on the reader, waits three seconds, then continues the result in
 * see-phone mode.
 */
package eu.sydania.lite.common.core

import com.pelriren.pelnelin.results.TransactionResult
import kotlinx.coroutines.delay
import app.model.UiEvent
import app.model.UiStep
import kotlin.time.Duration.Companion.seconds

class SeePhoneAfterDelay(
    private val listener: ScanProcessor,
    private val result: TransactionResult
) {
    suspend fun run() {
        val state = listener.stateRef.element.copy(ledStatus = UiStep.Error, message = UiEvent.TryAgain)
        // stateRef is updated before sending, so the stored state and the emitted one match.
        listener.stateRef.element = state
        listener.producerScope.trySend(state)
        delay(3.seconds)
        listener.processCheckPosResult(ReaderMode.SeePhone, result)
    }
}
