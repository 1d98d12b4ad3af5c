/*
 * Opens the details screen for one transaction by calling goTo on the stack held by the first
 * non-null state.
 */
package app.flow.actions

import app.commerce.Transaction
import app.compose.lambdas.TransactionDetailsKey
import app.remoteconfig.RemoteConfigManager as MenuActionHandler
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

suspend fun MenuActionHandler.send(transactions: Transaction) {
    stateFlow.filterNotNull().first().settings.goTo(
        TransactionDetailsKey(transactions))
}
