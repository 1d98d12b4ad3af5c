package app.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A filtered or mapped view of [upstream]: each value goes through BranchingFlowCollector's stage
 * [kind] + 2 (12: only OnBackground lifecycle states, 14: only activities not yet destroyed, 15:
 * the referent of a WeakReference, null once cleared).
 */
class FlowWrapper<T>(private val upstream: Flow<T>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(BranchingFlowCollector(collector, kind + 2))
    }
}
