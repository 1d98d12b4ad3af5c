/*
 * Navigates to the confirm screen by calling goTo on the stack held by the first non-null state.
 */
package app.flow.actions

import app.remoteconfig.RemoteConfigManager as MenuActionHandler
import dorvanor.DorvaNorConfirmKey
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

suspend fun MenuActionHandler.sendRefreshAction() {
    stateFlow.filterNotNull().first().settings.goTo(DorvaNorConfirmKey)
}
