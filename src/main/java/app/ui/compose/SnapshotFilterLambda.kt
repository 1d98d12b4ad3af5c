/*
 * Watches a provider built from the view model and threshold through a snapshot flow, drops null
 * emissions, and passes the rest to a collector that writes into the given state with target 3.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import app.session.HomeStateCollector
import ui.ListStateHolder

internal class SnapshotFilterLambda(
    private val viewModel: ListStateHolder,
    private val threshold: Float,
    private val state: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until the calling scope is cancelled, since the snapshot flow keeps emitting.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow(
            FirstVisibleItemProvider(
                viewModel = viewModel,
                threshold = threshold,
            )
        )
            .filterNotNull()
            .collect(
                HomeStateCollector(
                    context = state,
                    target = 3,
                )
            )
    }
}
