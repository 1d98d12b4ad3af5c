package app.flow.actions

import app.flow.actions.FragmentNavItem as Screen

import app.location.parcel.SelectTransactionTagsKey
import app.model.SaleData
import app.model.DorvaTia
import app.remoteconfig.RemoteConfigManager
import app.dorvatia.PendingPaymentScreen
import com.zhuinden.simplestack.History as RetainSet
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the destinations for [pickContext] and launches the history update for them.
 *
 * @param processorPresent When true the history is replaced by the destinations only; otherwise they are
 * appended to the current history after the matching entries are dropped. Also keeps [PendingPaymentScreen]
 * from being added again when it is already in the history.
 * @param pickContext The sale for which a [SelectTransactionTagsKey] is shown.
 */
suspend fun RemoteConfigManager.SendBatchAction(
    processorPresent: Boolean,
    pickContext: SaleData
) {
    val store = stateFlow.filterNotNull().first().store
    val destinations = buildList<Screen> {
        // Skips PendingPaymentScreen only when it is already in the history and that history is
        // kept; a replaced history gets it again for a DorvaTia.
        if (store.getHistory<Any>().contains(PendingPaymentScreen) && !processorPresent) Unit
        else if (pickContext is DorvaTia) add(PendingPaymentScreen)
        add(SelectTransactionTagsKey(pickContext))
    }
    // The update runs later in scope, so this returns first; the store is fetched again inside,
    // and the check above read the history at call time.
    (scope as CoroutineScope).launch {
        val store = stateFlow.filterNotNull().first().store
        if (processorPresent) store.setHistory(
            RetainSet.of(*destinations.toTypedArray()), 0
        ) else {
            val builder = RetainSet.builderFrom(store.getHistory<Any>())
            builder.removeAll { it is SelectTransactionTagsKey }
            // Kept entries stay first, with the destinations appended after them.
            val entries = (builder + destinations).toTypedArray()
            store.setHistory(RetainSet.of(*entries), 1)
        }
    }
}
