/*
 * Opens the partner app for an abort deeplink, using the activity from the first non-null state
 * and the callback the caller passes in, and may then start a sync.
 */
package app.flow.actions

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import app.model.AbortResult
import app.model.DeeplinkAbortData
import app.remoteconfig.RemoteConfigManager
import app.dispatch.ActionLambda
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

suspend fun ProcessPartnerUri(
    viewModel: RemoteConfigManager,
    uri: Uri,
    partnerInfo: DeeplinkAbortData,
    callback: ActionLambda,
    status: AbortResult,
) {
    val state = viewModel.stateFlow.filterNotNull().first()
    val activity: AppCompatActivity = state.activity
    RemoteConfigManager.openClientApp(activity, uri, partnerInfo.clientPackageName, partnerInfo.clientPackageName, partnerInfo.debug, callback as () -> Unit)
    // openClientApp has already run for every status; only FAIL_ALREADY_PROCESSING skips the sync
    // start.
    if (status != AbortResult.FAIL_ALREADY_PROCESSING) {
        viewModel.startSync()
    }
}
