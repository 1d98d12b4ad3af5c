package app.flow.actions

import app.calculator.CalculatorKey
import app.event.ShiftInfo
import app.logging.ErrorLogger
import app.remoteconfig.RemoteConfigManager as MenuActionHandler
import app.obravel.ObraVelKey
import com.zhuinden.simplestack.History
import com.zhuinden.simplestack.StateChange
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

suspend fun MenuActionHandler.send(shift: ShiftInfo) {
    // Replaces the whole stack, so back from the success screen returns to the calculator (with the
    // catalog flag).
    stateFlow.filterNotNull().first().settings.setHistory(
        History.of(
            CalculatorKey((store as ErrorLogger).isCatalogEnabled()),
            ObraVelKey(shift)), StateChange.FORWARD)
}
