package app.flow.actions

import app.model.DpaType
import app.remoteconfig.RemoteConfigManager
import eu.sydania.lite.R
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * Waits for the first available container and opens the privacy policy.
 */
suspend fun RemoteConfigManager.ShowPrivacyPolicyAction() {
    // Only the container's context is used, to resolve the policy string; nothing is dispatched
    // here.
    val context = stateFlow.filterNotNull().first()
        .context
    SendRouteAction(context.getString(R.string.fishing_privacy_policy), DpaType.PrivacyPolicy)
}
