package app.deeplink

import app.flow.actions.ExternalUrlLauncher
import app.flow.actions.SyncTopEntryAction
import app.model.External
import app.model.Transaction
import app.remoteconfig.RemoteConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The navigator's moves when a deeplink request is answered (DeeplinkHandler2).

/** Opens the partner's http(s) callback in a browser; [debug] also shows it in a toast. */
fun RemoteConfigManager.openApp(url: String, debug: Boolean, onOpened: () -> Unit) {
    (scope as CoroutineScope).launch { ExternalUrlLauncher(this@openApp, url, debug, onOpened)() }
}

/** Shows the transaction's result screen, which answers the partner when it closes. */
fun RemoteConfigManager.sendPayment(external: External, offlineMode: Boolean) = processTransaction(external, offlineMode)

/** Sends the stored transactions to the backend. */
fun RemoteConfigManager.syncTransactions() = startSync()

/** The card as the transaction knows it: its last four digits, masked in front. */
fun Transaction.cardNumber(): String? = cardLast4Digits?.let { "**** $it" }

/** Drops every screen above the signed-in merchant's root screen. */
suspend fun RemoteConfigManager.clearBackStack() = SyncTopEntryAction()

/** Back to the root screen. */
fun RemoteConfigManager.navigateToStart() = refreshState()
