/*
 * Answers a last-result deeplink by reopening the client app. It suspends until the first non-null
 * state supplies the activity, logs the uri and passes the caller's ScreenActionHandler to
 * openClientApp as its callback.
 */
package app.flow.actions

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import logging.Logger2
import app.model.DeeplinkLastResultRequestData
import app.compose2.ScreenActionHandler
import app.remoteconfig.RemoteConfigManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

suspend fun ProcessUriWithResult(
    viewModel: RemoteConfigManager,
    uri: Uri,
    partnerInfo: DeeplinkLastResultRequestData,
    callback: ScreenActionHandler,
) {
    val state = viewModel.stateFlow.filterNotNull().first()
    val activity: AppCompatActivity = state.activity
    Logger2.log(null, 3, "Last result: $uri", null)
    RemoteConfigManager.openClientApp(activity, uri, partnerInfo.clientPackageName, partnerInfo.clientPackageName, partnerInfo.debug, callback as () -> Unit)
}
