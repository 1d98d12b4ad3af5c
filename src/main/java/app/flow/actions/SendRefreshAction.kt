package app.flow.actions

import app.menu.MenuActionHandler
import dorvanor.DorvaNorConfirmKey
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

suspend fun MenuActionHandler.sendRefreshAction() {
    // Suspends until a non-null container exists, then pushes the confirm screen onto history.
    container.filterNotNull().first().settings.goTo(DorvaNorConfirmKey)
}
