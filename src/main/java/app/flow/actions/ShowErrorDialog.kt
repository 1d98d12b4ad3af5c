package app.flow.actions

import app.parcel2.EmptyMarker
import app.remoteconfig.RemoteConfigManager as MenuActionHandler
import app.receipt.util.showTextDialogWithDefaults
import com.zhuinden.simplestack.History
import com.zhuinden.simplestack.StateChange
import eu.sydania.lite.R
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

suspend fun MenuActionHandler.showErrorDialog() {
    with (stateFlow.filterNotNull().first()) {
        context.showTextDialogWithDefaults(context.getString(R.string.error), null, onPrimaryAction = null)
        // After the dialog is shown, history is reset to just EmptyMarker, dropping every earlier
        // screen.
        settings.setHistory(History.of(EmptyMarker), StateChange.REPLACE)
    }
}
