/*
 * Suspends until the lifecycle flow emits a state that the predicate accepts, which the log
 * reports as foreground. Only then does it launch a collector in the given scope that triggers
 * background auto-close handling.
 */
package app.transactionresult

import app.datastore.FlowWrapper
import app.model.AppLifecycleState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger2

class ForegroundObserver(private val viewModel: TransactionResultViewModel) {
    suspend fun observe(scope: CoroutineScope) {
        Logger2.log(null, 3, "Observing background for auto-dismiss", null)
        viewModel.appLifecycleProvider.foregroundState
            .first(OnForegroundPredicate(2, null) as suspend (AppLifecycleState) -> Boolean)
        Logger2.log(null, 3, "App was sent to the foreground", null)
        FlowWrapper(viewModel.appLifecycleProvider.foregroundState, 12)
            .onEach { viewModel.autoCloseOnBackgroundCoroutine() }
            .launchIn(scope)
    }
}
