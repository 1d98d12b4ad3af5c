package app.actions

import android.net.Uri
import app.flow.actions.ExternalUrlLauncher
import app.remoteconfig.RemoteConfigManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The navigator's submitOrder: opens the order's payload uri; a null uri does nothing. */
class SubmitOrderAction(private val navigator: RemoteConfigManager, private val orderPayloadUri: Uri?, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (orderPayloadUri != null) ExternalUrlLauncher(navigator, orderPayloadUri.toString(), false) {}()
    }
}
