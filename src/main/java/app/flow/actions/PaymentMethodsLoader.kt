/*
 * Replaces the navigator's history with two keys, EmptyMarker first and a general error screen
 * with no detail after it, passing 1 as setHistory's second argument.
 */
package app.flow.actions

import app.remoteconfig.RemoteConfigManager
import errorscreen.ErrorKey
import app.flow.ClientInfo
import com.zhuinden.simplestack.History as RetainSet
import app.parcel2.EmptyMarker
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class PaymentMethodsLoader(
    private val viewModel: RemoteConfigManager,
) {
    suspend operator fun invoke() {
        val navigator = viewModel.stateFlow.filterNotNull().first().navigator
        val errorScreen = ErrorKey(ClientInfo.General, null)
        navigator.setHistory(
            RetainSet.of(EmptyMarker, errorScreen),
            1,
        )
    }
}
