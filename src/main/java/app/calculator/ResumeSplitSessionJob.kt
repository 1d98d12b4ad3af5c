package app.calculator

import logging.Logger2 as AppLog
import callbacks.CallbackLambda
import eu.sydania.lite.common.core.CoreCallback
import eu.sydania.lite.common.core.SavedSplitSession
import eu.sydania.lite.common.core.SplitPayment
import eu.sydania.lite.common.core.SplitSessionStore.SessionDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import shared.SplitResumeJob
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Restores a persisted split session once the flag allows it.
 */
class ResumeSplitSessionJob(private val owner: CalculatorViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = owner
        // delay is cancellable, so a cancelled scope never reads the session.
        delay(1.toDuration(DurationUnit.SECONDS))

        val splitPayment = viewModel.splitPayment
        val enabled = splitPayment.featureFlags.current().splitEnabled
        // With splits disabled, the stored session is neither read nor resumed.
        if (enabled) {
            val storage = splitPayment.sessionStorage
            // A missing key gives null, which is treated as no session.
            val string = storage.prefs.getString("session_v1", null)
            var savedSession: SavedSplitSession? = null
            if (string != null) {
                try {
                    val dto = storage.json.decodeFromString(SessionDto.serializer(), string)
                    val totalCents = dto.totalCents
                    val paidCents = dto.paidCents
                    val orderId = dto.orderId
                    val payments = dto.payments
                    // Only sessions with an outstanding amount are resumed
                    if (totalCents > 0L && totalCents - paidCents > 0L) {
                        // A total of 5000 with 2000 paid leaves 3000 and is resumed. With 5000
                        // paid, or a total of 0, nothing is resumed.
                        val paymentList = payments.map { paymentDto ->
                            SplitPayment(paymentDto.amountCents, paymentDto.tipCents)
                        }
                        savedSession =
                            SavedSplitSession(totalCents, paidCents, orderId, paymentList)
                    }

                } catch (e: Exception) {
                    // Any decode failure is logged and treated as no session. The stored string is
                    // left in place.
                    AppLog.log("Failed to read saved split session", e)
                    savedSession = null
                }
            }

            // Only a session with an outstanding amount reaches the resume branch.
            if (savedSession == null) {
                AppLog.log(null, 3, "No split session to resume", null)
            } else {
                AppLog.log(null, 3, "Split session to resume: $savedSession", null)
                val sessionCallback = CallbackLambda(8, splitPayment, savedSession)
                val coreCallback = CoreCallback(splitPayment, 8)
                val paymentService = splitPayment.paymentService
                val paidCents = savedSession.paidCents
                val totalCents = savedSession.totalCents
                // Resumes with the saved total and paid amounts, on the payment service's scope.
                paymentService.scope.launch(
                    block = SplitResumeJob(paymentService, totalCents, paidCents, sessionCallback, coreCallback, null)
                )
            }
        }
    }

}
