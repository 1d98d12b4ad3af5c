package app.flow.actions

import app.norvaNix.NorvaNixKey
import app.remoteconfig.RemoteConfigManager
import com.zhuinden.simplestack.History as RetainSet
import com.zhuinden.simplestack.StateChange
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * [LaunchSyncJob]'s history update: with [forceRefresh] the history becomes [keys]; otherwise [keys] go on
 * top of the current history, any earlier tip screen dropped.
 */
suspend fun SendListAction(viewModel: RemoteConfigManager, forceRefresh: Boolean, keys: List<Any>) {
    val store = viewModel.stateFlow.filterNotNull().first().store
    if (forceRefresh) {
        store.setHistory(RetainSet.of(*keys.toTypedArray()), StateChange.REPLACE)
    } else {
        val builder = RetainSet.builderFrom(store.getHistory<Any>())
        builder.removeAll { it is NorvaNixKey }
        builder.addAll(keys)
        store.setHistory(builder.build<Any>(), StateChange.FORWARD)
    }
}
