/*
 * Returns to the partner app named in cancel deeplink data. It suspends until a non-null state
 * supplies the current activity, logs the uri and calls openClientApp with a ComponentFactory
 * callback.
 */
package app.flow.actions

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import app.forgotpassword.ComponentFactory
import logging.Logger2
import app.model.DeeplinkCancelData
import app.remoteconfig.RemoteConfigManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

suspend fun NavigateBackWithState(
    viewModel: RemoteConfigManager,
    uri: Uri,
    partnerInfo: DeeplinkCancelData,
) {
    val state = viewModel.stateFlow.filterNotNull().first()
    val activity: AppCompatActivity = state.activity
    Logger2.error("Navigate back to the partner's activity. uri: $uri")
    // Package name and debug flag are read straight from partnerInfo.
    RemoteConfigManager.openClientApp(activity, uri, partnerInfo.clientPackageName, partnerInfo.clientPackageName, partnerInfo.debug, ComponentFactory(12) as () -> Unit)
}
