/*
 * Suspends until the manager has a non-null state, then pushes an AddTipKey carrying delayMillis
 * onto its backstack; no waiting happens here, the value only goes into the key.
 */
package app.flow.actions

import app.addtip.AddTipKey
import app.remoteconfig.RemoteConfigManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class DelayedEffect(
    private val store: RemoteConfigManager,
    private val delayMillis: Long
) {
    suspend operator fun invoke() {
        val backstack = store.stateFlow.filterNotNull().first().backstack
        backstack.goTo(AddTipKey(delayMillis))
    }
}
