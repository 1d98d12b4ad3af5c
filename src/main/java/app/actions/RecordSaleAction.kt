package app.actions

import app.remoteconfig.RemoteConfigManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import android.net.Uri
import app.flow.actions.NavigateBackWithInfo
import app.model.DeeplinkPayment

/** The navigator's recordSale: returns a sale's result to the app that asked for it. */
class RecordSaleAction(private val navigator: RemoteConfigManager, private val uri: Uri?, private val saleData: DeeplinkPayment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (uri != null) NavigateBackWithInfo(navigator, uri, saleData)
    }
}
