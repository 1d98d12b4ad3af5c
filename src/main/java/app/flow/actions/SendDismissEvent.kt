package app.flow.actions

import app.menu.MenuActionHandler
import app.transactionlist.TransactionListKey
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

suspend fun MenuActionHandler.sendDismissEvent() {
    // Pushes the transaction list onto the current history.
    container.filterNotNull().first().settings.goTo(TransactionListKey)
}
