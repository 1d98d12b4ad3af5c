/*
 * Hands the transaction result straight back to the listener in tap-card-again mode, with no UI
 * change or delay.
 */
package eu.sydania.lite.common.core

import com.pelriren.pelnelin.results.TransactionResult

class TapCardAgainContinuation(
    private val listener: ScanProcessor,
    private val result: TransactionResult
) {
    suspend fun run() {
        listener.processCheckPosResult(ReaderMode.TapCardAgainNeeded, result)
    }
}
