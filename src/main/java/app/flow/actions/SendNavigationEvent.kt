package app.flow.actions

import app.commerce.Transaction
import app.compose.lambdas.TransactionDetailsKey
import app.menu.MenuActionHandler
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

suspend fun MenuActionHandler.send(transactions: Transaction) {
    // Pushes the details screen on top of the current history.
    container.filterNotNull().first().settings.goTo(
        TransactionDetailsKey(transactions))
}
