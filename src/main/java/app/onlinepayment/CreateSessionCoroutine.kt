/*
 * Creates an online payment session on the server from the view model's request, then shows a
 * waiting screen and starts background work that follows the session until sessionState.stopped is
 * set. The request combines stored user details, the request's amounts, tags and line items, and a
 * timeout taken from remote config. The returned session id is kept in sessionState, where the
 * poller reads it. Up to two coroutines are launched in viewModelScope: a countdown that rewrites
 * remainingTime each second, and a poller that fetches the session and passes its status to
 * onSessionStatusChanged. Any failure other than cancellation is logged, sent to analytics and
 * turned into a Failed outcome.
 */
package app.onlinepayment

import analytics.logEvent
import app.integrity.ReceiptUtils
import logging.Logger2
import app.support.orNA
import eu.sydania.lite.home.screens.online_payment.remote.CreateOnlineSessionRequest
import androidx.lifecycle.viewModelScope
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json
import app.commerce.LineItem
import eu.sydania.lite.common.domain.ReceiptItem
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

// ─── Session lifecycle ───

internal suspend fun OnlinePaymentViewModel.createSessionCoroutine() {
    try {
        val userDetails = userDetailsStore.getUserDetails()
        // Blank tag values are dropped, and an empty result is sent as null.
        val tags = this@createSessionCoroutine.request.tags.orEmpty().mapNotNull { it.value }.filter { it.isNotBlank() }
        // Only LineItem entries become receipt items and all other request items are dropped. Each
        // receipt item is later encoded to its own JSON string.
        val items = ReceiptUtils.toReceiptItems(this@createSessionCoroutine.request.items.filterIsInstance<LineItem>(), user = userDetailsStore.getUserDetails(), templateProvider = stringsProvider)
        // A zero tip or discount and a false merchantConfirmedUnknownOutcome are sent as null. An
        // empty description, tag list or item list is also sent as null.
        val data = onlinePaymentsApi.createSession(
            request = CreateOnlineSessionRequest(
                businessId = userDetails.businessId,
                amount = this@createSessionCoroutine.request.amountCents,
                tip = this@createSessionCoroutine.request.tipCents.takeIf { it > 0 },
                discount = this@createSessionCoroutine.request.discountCents.takeIf { it > 0 },
                currency = this@createSessionCoroutine.request.currency,
                triggerReason = this@createSessionCoroutine.request.triggerReason,
                originalReferenceId = this@createSessionCoroutine.request.originalReferenceId,
                originalTransactionId = this@createSessionCoroutine.request.originalTransactionId,
                merchantConfirmedUnknownOutcome = this@createSessionCoroutine.request.merchantConfirmedUnknownOutcome.takeIf { it },
                internalSessionId = this@createSessionCoroutine.request.internalSessionId,
                partnerData = this@createSessionCoroutine.request.partnerData,
                description = this@createSessionCoroutine.request.description?.takeIf { it.isNotEmpty() },
                tags = tags.takeIf { it.isNotEmpty() },
                items = items.map { Json.encodeToString(ReceiptItem.serializer(), it) }.takeIf { it.isNotEmpty() },
                expiresInSeconds = remoteConfigHelper.configFlow.first().onlinePaymentSessionTimeoutSeconds.toInt()
            ),
            idempotencyKey = sessionState.idempotencyKey
        )

        val sessionId = data.sessionId
        // This must be set before polling starts, because the poll loop skips every round while
        // sessionState.sessionId is null.
        sessionState.sessionId = sessionId
        onlinePaymentAnalytics.logSessionCreated(sessionId, data.existing)

        mutableState.update { state ->
            state.copy(
                step = WaitingForPayment(
                    checkoutUrl = data.checkoutUrl,
                    customerOpened = false,
                    showNewPaymentButton = false,
                )
            )
        }
        // Countdown timer from expires_at
        val expiresAt = data.expiresAt
        if (expiresAt != null) {
            // A missing or unparseable expiresAt starts no countdown, so remainingTime is not
            // updated here.
            val parsed = runCatching { Instant.parse(expiresAt) }.getOrNull()
            if (parsed != null) {
                // Any earlier countdown is cancelled so that two loops cannot both write
                // remainingTime.
                sessionState.countdownJob?.cancel()
                sessionState.countdownJob = viewModelScope.launch {
                    while (!sessionState.stopped.get()) {
                        val now = Clock.System.now()
                        val remaining = parsed - now
                        mutableState.update { s ->
                            val totalSeconds = remaining.toLong(DurationUnit.SECONDS).coerceAtLeast(0)
                            val mins = totalSeconds / 60
                            val secs = totalSeconds % 60
                            s.copy(remainingTime = String.format("%d:%02d", mins, secs))
                        }
                        // The loop shows "0:00" once and then ends at expiry. It also ends early
                        // when the stopped flag is set.
                        if (remaining <= Duration.ZERO) break
                        delay(1.toDuration(DurationUnit.SECONDS))
                    }
                }
            }
        }

        openRealtimeChannel()

        // Start polling channel
        val pollInterval = OnlinePaymentViewModel.POLL_INTERVAL
        Logger2.log(null, 3, "Starting polling channel (interval=$pollInterval)", null)

        sessionState.pollingJob?.cancel()
        sessionState.pollingJob = viewModelScope.launch {
            while (!sessionState.stopped.get()) {
                delay(pollInterval)
                // continue returns to the delay, so the next check waits another full interval.
                val sid = sessionState.sessionId ?: continue
                try {
                    val session = onlinePaymentsApi.fetchSession(sid)
                    // Capture customer opened
                    if (session.firstOpenedAt != null) openCheckoutLink()
                    // The transaction id is stored before onSessionStatusChanged runs, so that
                    // handler can read it for an authorised session.
                    if (session.status == "authorised" && session.transactionId != null) {
                        sessionState.transactionId = session.transactionId
                    }
                    onSessionStatusChanged(session.status, "poll")
                } catch (e: Exception) {
                    Logger2.log(null, 4, "Poll failed (will retry): $e", null)
                }
            }
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that a cancelled caller is not reported as a failed session.
        throw e
    } catch (e: Exception) {
        Logger2.error("Failed to create online payment session", e)
        // If the exception has no message, orNA supplies the value sent in the error field.
        onlinePaymentAnalytics.analytics.logEvent("online_payment_session_create_failed", "error" to e.message.orNA())
        handleOutcome(Failed(), "session_create_failed", "create")
    }
}
