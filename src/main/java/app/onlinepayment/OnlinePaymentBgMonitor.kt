/*
 * Watches an online payment session in the background and alerts the user once it ends.
 * pollSessionStatus queries the session client every five seconds until a final status arrives or
 * 65 minutes pass. It then hands the outcome to onSessionFinished, which records it with the
 * tracker and shows a formatted alert on the main thread. The jobs map, keyed by session id, is
 * guarded by synchronizing on the map, and each poll removes its own entry when it ends.
 */
package app.onlinepayment

import android.util.Log
import logging.Logger2
import app.strings.StringsProvider
import eu.sydania.lite.R
import eu.sydania.lite.common.core.AlertPresenter
import eu.sydania.lite.common.core.AlertType
import eu.sydania.lite.common.core.CurrencyFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import online.valsarex.OnlineSessionClient
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

class OnlinePaymentBgMonitor(
    private val repository: OnlineSessionClient,
    private val notifier: AlertPresenter,
    private val stringsProvider: StringsProvider,
    private val currencyFormatter: CurrencyFormatter,
    private val tracker: OnlinePaymentAnalytics,
) {

    /**
     * SupervisorJob keeps one failing coroutine from cancelling the others in this scope.
     */
    internal val scope = CoroutineScope(SupervisorJob())
    internal val jobs  = mutableMapOf<String, Job>()

    companion object {
        private val POLL_INTERVAL   = 5L.seconds
        private val SESSION_TIMEOUT = 65.minutes
    }

    // Polls until the session reaches a final status or the timeout passes; failed polls are retried.
    internal suspend fun pollSessionStatus(sessionId: String, amountCents: Long) {
        try {
            // A start at time T stops polling at T plus 3,900,000 ms.
            val deadline = System.currentTimeMillis() + SESSION_TIMEOUT.inWholeMilliseconds

            while (System.currentTimeMillis() < deadline) {
                // Waiting first means the earliest check comes five seconds after start.
                delay(POLL_INTERVAL)

                val status = try {
                    val session = repository.fetchSession(sessionId)
                    session.status
                } catch (e: Exception) {
                    Logger2.log("OnlinePaymentBgMonitor", Log.INFO, "Background poll failed (will retry): $e")
                    // A failed fetch still counts against the deadline.
                    continue
                }
                when (status) {
                    "authorised", "expired", "failed", "refused" -> {
                        onSessionFinished(sessionId, status, amountCents)
                        return
                    }
                    else -> Unit
                }
            }

            // Running out of time without a final status is reported as "expired".
            onSessionFinished(sessionId, "expired", amountCents)

        } finally {
            // This runs on return, timeout, exception or cancellation.
            synchronized(jobs) { jobs.remove(sessionId) }
        }
    }

    suspend fun onSessionFinished(sessionId: String, status: String, amountCents: Long) {
        Logger2.log("OnlinePaymentBgMonitor", Log.DEBUG, "Background session $sessionId finished: $status")
        tracker.logFinished(sessionId, status, "background")

        val formattedAmount = currencyFormatter.format(amountCents).toString()
        // "failed", "refused" and any other status get the failure message.
        val alert = when (status) {
            "authorised" -> Pair(
                stringsProvider.getString(R.string.online_payment_bg_success, formattedAmount),
                AlertType.Success
            )
            "expired" -> Pair(
                stringsProvider.getString(R.string.online_payment_bg_expired, formattedAmount),
                AlertType.Error
            )
            else -> Pair(
                stringsProvider.getString(R.string.online_payment_bg_failed, formattedAmount),
                AlertType.Error
            )
        }

        val (message, type)= alert

        // The caller suspends until the alert call on the main dispatcher returns.
        withContext(Dispatchers.Main) {
            notifier.showAlert(
                message,
                type
            )
        }
    }
}
