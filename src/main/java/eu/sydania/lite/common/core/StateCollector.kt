/*
 * Collects the owner's appLifecycleProvider state into a HomeStateCollector wrapped by
 * BranchingFlowCollector, suspending while the flow runs.
 */
package eu.sydania.lite.common.core

import app.session.HomeStateCollector
import app.datastore.BranchingFlowCollector

class StateCollector(private val owner: PelneLinManager) {

    suspend operator fun invoke(): Unit {
        owner.appLifecycleProvider.state.collect(BranchingFlowCollector(HomeStateCollector(owner, 6), 4))
    }
}
