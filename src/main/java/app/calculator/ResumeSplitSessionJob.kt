package app.calculator

import logging.Logger2 as AppLog
import app.flow.actions.SendPingAction
import app.flow.actions.SplitResumeSheetShower
import eu.sydania.lite.common.core.SplitSessionSnapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Offers to resume a persisted split session that still has money owing.
 */
class ResumeSplitSessionJob(private val owner: CalculatorViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = owner
        // delay is cancellable, so a cancelled scope never reads the session.
        delay(1.toDuration(DurationUnit.SECONDS))

        val splitFlow = viewModel.splitFlowCoordinator
        var savedSession: SplitSessionSnapshot? = null
        try {
            // A missing key gives null, which is treated as no session.
            savedSession = splitFlow.splitSessionStore.load()
            // Only sessions with an outstanding amount are resumed. A total of 5000 with 2000 paid
            // leaves 3000 and is resumed. With 5000 paid, or a total of 0, nothing is resumed.
            if (savedSession != null && !(savedSession.orderTotalCents > 0L && savedSession.orderTotalCents - savedSession.paidCents > 0L)) {
                savedSession = null
            }
        } catch (e: Exception) {
            // Any decode failure is logged and treated as no session. The stored string is left
            // in place.
            AppLog.log("Failed to read saved split session", e)
            savedSession = null
        }

        // Only a session with an outstanding amount reaches the resume branch.
        if (savedSession == null) {
            AppLog.log(null, 3, "No split session to resume", null)
        } else {
            AppLog.log(null, 3, "Split session to resume: $savedSession", null)
            val navigator = splitFlow.navigator
            // Resuming takes the saved session up and opens the order overview; starting anew
            // drops it.
            SplitResumeSheetShower(
                navigator,
                savedSession.orderTotalCents,
                savedSession.paidCents,
                onResume = {
                    splitFlow.order.load()
                    (navigator.scope as CoroutineScope).launch { navigator.SendPingAction() }
                },
                onStartNew = { splitFlow.order.reset() }
            )()
        }
    }

}
