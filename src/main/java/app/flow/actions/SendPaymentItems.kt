/*
 * Shows the tap-card screen for a payment request. How the back stack is built depends on whether
 * the request is a deeplink and whether a payment is pending. All three paths end with the
 * tap-card screen on top.
 */
package app.flow.actions

import app.remoteconfig.RemoteConfigManager as MenuActionHandler
import app.model.TransactionRequest
import eu.sydania.lite.common.core.isDeeplink
import app.tapcard.TapCardKey
import app.dorvatia.PendingPaymentScreen
import com.zhuinden.simplestack.History
import com.zhuinden.simplestack.StateChange
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

suspend fun MenuActionHandler.send(command: TransactionRequest) {
    val settings = stateFlow.filterNotNull().first().settings
    // The deeplink check comes first, so a pending payment is ignored here and the stack holds
    // only the tap-card screen.
    if (command.isDeeplink) {
        settings.setHistory(
            History.of(
                TapCardKey(command)
            ), StateChange.FORWARD)
    } else if ((connection as app.logging.ErrorLogger).hasPendingPayment()) {
        // The pending payment screen sits below the tap-card screen, so back from the tap-card
        // screen leads to it.
        settings.setHistory(
            History.of(
                PendingPaymentScreen,
                TapCardKey(command)
            ), StateChange.FORWARD)
    } else {
        // Keep the current history, replacing any earlier tap-card screen with this one
        val set = History.builderFrom(settings.getHistory<Any>())
        // For example, [Home, TapCard(old), X] becomes [Home, X, TapCard(new)].
        set.removeAll { it is TapCardKey }
        set.add(TapCardKey(command))
        settings.setHistory(set.build<Any>(), StateChange.FORWARD)
    }
}
