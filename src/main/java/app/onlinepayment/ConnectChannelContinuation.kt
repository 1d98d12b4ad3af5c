package app.onlinepayment

class ConnectChannelContinuation(
    private val owner: OnlinePaymentBgMonitor,
    private val sessionId: String,
    private val amountCents: Long,
) {
    /**
     * Suspends until owner.pollSessionStatus returns for this session and its amount.
     */
    suspend fun run() {
        owner.pollSessionStatus(sessionId, amountCents)
    }
}
