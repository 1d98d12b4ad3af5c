package app.onlinepayment

import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job

/** Holds mutable session-scoped state used across the session lifecycle */
class OnlineSessionState {
    var sessionId: String? = null
    var returnUrl: String? = null
    /** The paid session's transaction, once the backend reports it authorised. */
    var transactionId: String? = null
    var hasPendingRedirect: Boolean = false
    /**
     * Fixed for this state instance, so repeated create calls send the same idempotency key.
     */
    var idempotencyKey: String = UUID.randomUUID().toString()
    /**
     * Both loops exit once this is set.
     */
    val stopped = AtomicBoolean(false)
    var pollingJob: Job? = null
    var countdownJob: Job? = null

    fun cancelJobs() {
        pollingJob?.cancel()
        countdownJob?.cancel()
    }
}
