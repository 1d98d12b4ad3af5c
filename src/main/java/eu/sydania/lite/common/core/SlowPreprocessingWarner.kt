package eu.sydania.lite.common.core

import kotlinx.coroutines.delay
import logging.Logger2

/**
 * Signals slow preprocessing once three seconds have passed.
 */
class SlowPreprocessingWarner(private val store: TransactionManager) {
    suspend fun execute() {
        // The warning fires only if this coroutine is still running after 3000 ms. Cancelling it
        // sooner skips both the log and the emit.
        delay(3000)
        Logger2.log(null, 3, "Slow preprocessing detected", null)
        store.refundInProgress.emit(true)
    }
}
