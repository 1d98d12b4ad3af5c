/*
 * Reads a localized string resource through the context of the first non-null state and passes it
 * with DpaType.TermsOfService to SendRouteAction.
 */
package app.flow.actions

import app.remoteconfig.RemoteConfigManager as MenuActionHandler
import app.model.DpaType
import eu.sydania.lite.R
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

suspend fun MenuActionHandler.showToastMessage() {
    SendRouteAction(stateFlow.filterNotNull().first().context.getString(R.string.be_sure_yral_screenlock_is_off), DpaType.TermsOfService)
}
