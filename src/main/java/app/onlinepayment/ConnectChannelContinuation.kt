package app.onlinepayment

import kotlin.time.Duration

class ConnectChannelContinuation(
    private val owner: OnlinePaymentBgMonitor,
    private val sessionId: String,
    private val delay: Duration,
) {
    /**
     * Suspends until owner.pollSessionStatus returns for this session, using the stored delay.
     */
    suspend fun run() {
        owner.pollSessionStatus(sessionId, delay)
    }
}
