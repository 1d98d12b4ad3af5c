/*
 * Hands control back to the partner app named in a payment deeplink. It suspends until the first
 * non-null state supplies the activity, logs the uri, then calls openClientApp with the client
 * package and debug flag.
 */
package app.flow.actions

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import app.forgotpassword.ComponentFactory
import logging.Logger2
import app.model.DeeplinkPayment
import app.remoteconfig.RemoteConfigManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

suspend fun NavigateBackWithInfo(
    viewModel: RemoteConfigManager,
    uri: Uri,
    navInfo: DeeplinkPayment,
) {
    val state = viewModel.stateFlow.filterNotNull().first()
    val activity: AppCompatActivity = state.activity
    Logger2.error("Navigate back to the partner's activity. uri: $uri")
    // The package name and debug flag come from the nested payment data, not from navInfo itself.
    val paymentData = navInfo.paymentData
    RemoteConfigManager.openClientApp(activity, uri, paymentData.clientPackageName, paymentData.clientPackageName, paymentData.debug, ComponentFactory(12) as () -> Unit)
}
