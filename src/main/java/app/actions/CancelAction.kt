package app.actions

import app.remoteconfig.RemoteConfigManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import android.net.Uri
import app.flow.actions.NavigateBackWithState
import app.model.DeeplinkCancelData

/** The navigator's cancelPurchase: returns a cancel's result to the app that asked for it. */
class CancelAction(private val navigator: RemoteConfigManager, private val uri: Uri?, private val cancelData: DeeplinkCancelData, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (uri != null) NavigateBackWithState(navigator, uri, cancelData)
    }
}
