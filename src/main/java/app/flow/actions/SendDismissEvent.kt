/*
 * Navigates to the transaction list screen by calling goTo on the stack held by the first non-null
 * state.
 */
package app.flow.actions

import app.remoteconfig.RemoteConfigManager as MenuActionHandler
import home.transactions.list.TransactionsListScreenTransactions as TransactionListKey
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

suspend fun MenuActionHandler.sendDismissEvent() {
    stateFlow.filterNotNull().first().settings.goTo(TransactionListKey)
}
