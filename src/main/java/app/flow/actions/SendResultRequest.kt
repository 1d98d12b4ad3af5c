package app.flow.actions

import app.calculator.CalculatorKey
import app.logging.ErrorLogger
import app.remoteconfig.RemoteConfigManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

suspend fun SendResultRequest(viewModel: RemoteConfigManager) {
    val state = viewModel.stateFlow.filterNotNull().first()
    // The catalog flag is read once, at the moment the key is pushed.
    state.settings.goTo(CalculatorKey((viewModel.store as ErrorLogger).isCatalogEnabled()))
}
