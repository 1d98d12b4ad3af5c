/*
 * Waits for the first non-null state and picks the root entry, which is PendingPaymentScreen when
 * the connection reports a pending payment and otherwise the result of buildBusinessConfig. It
 * then rebuilds the store's history only when the top entry differs from that root.
 */
package app.flow.actions

import app.flow.actions.FragmentNavItem as Screen
import app.remoteconfig.RemoteConfigManager
import app.dorvatia.PendingPaymentScreen
import com.zhuinden.simplestack.History as RetainSet
import java.util.LinkedList
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * Resets the history to the expected root entry when the store's top entry differs from it.
 */
suspend fun RemoteConfigManager.SyncTopEntryAction() {
    val store = stateFlow.filterNotNull().first().store
    val rootEntry = if ((connection as app.logging.ErrorLogger).hasPendingPayment()) PendingPaymentScreen
    else buildBusinessConfig()
    // Compared with equals; when the top already matches, the history is left unchanged.
    if (store.top<Screen>() != rootEntry) {
        val entries = ArrayList<Screen>()
        entries.add(rootEntry)
        val keys = LinkedList<Any>()
        for (entry in entries) {
            keys.add(entry)
        }
        // The new history holds exactly one entry, the root, so every earlier entry is dropped.
        store.setHistory(RetainSet(keys), 0)
    }
}
