package app.flow.actions

import app.parcel2.EmptyMarker
import app.remoteconfig.RemoteConfigManager as MenuActionHandler
import app.support.showTextDialogWithDefaults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.zhuinden.simplestack.History
import com.zhuinden.simplestack.StateChange
import eu.sydania.lite.R
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

suspend fun MenuActionHandler.showErrorDialog() {
    with (stateFlow.filterNotNull().first()) {
        context.showTextDialogWithDefaults(context.getString(R.string.error), null, R.string.ok, onCta = null)
        // After the dialog is shown, history is reset to just EmptyMarker, dropping every earlier
        // screen.
        settings.setHistory(History.of(EmptyMarker), StateChange.REPLACE)
    }
}

/** A dashboard or deeplink request arrived while nobody is logged in: the error dialog. */
fun MenuActionHandler.showNoLoggedInUser() {
    (scope as CoroutineScope).launch { showErrorDialog() }
}

/** A dashboard request for another business: the error dialog. */
fun MenuActionHandler.showBusinessIdMismatch() = showNoLoggedInUser()
