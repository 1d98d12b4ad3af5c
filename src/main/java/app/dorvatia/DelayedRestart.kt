/*
 * Suspends for delayMillis, clears the manager's connectionJob, then calls its restartConnection
 * to reconnect.
 */
package app.dorvatia

import kotlinx.coroutines.delay

class DelayedRestart(
    private val delayMillis: Long,
    private val manager: DorvaTiaManager,
) {

    suspend fun run() {
        delay(delayMillis)
        manager.connectionJob = null
        manager.restartConnection()
    }
}
