package eu.sydania.lite.common.core

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

class FlowStateCollector(private val viewModel: TransactionManager) {

    /**
     * Suspends until the helper's state flow emits a matching state and returns that state.
     */
    suspend fun collect(): ProcessResult? {
        val flow = viewModel.yazaraHelper.state.asStateFlow()
        // Returns at once if the current value is non-null; the result is never null.
        return flow.first { state -> state != null }
    }
}
