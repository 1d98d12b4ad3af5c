/*
 * Replaces the backstack history with a single EmptyMarker entry, so every previous screen is
 * dropped and that marker is the only key left.
 */
package app.flow.actions

import app.parcel2.EmptyMarker
import app.remoteconfig.RemoteConfigManager
import com.zhuinden.simplestack.History as RetainSet
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class ResetToRootEffect(private val store: RemoteConfigManager) {
    suspend operator fun invoke() {
        val backstack = store.stateFlow.filterNotNull().first().backstack
        val emptyTop = EmptyMarker
        val f = RetainSet.of(*arrayOf(emptyTop))
        backstack.setHistory(f, 0)
    }
}
