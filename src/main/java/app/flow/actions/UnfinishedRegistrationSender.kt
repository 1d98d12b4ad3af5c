package app.flow.actions

import app.flow.ClientInfo
import errorscreen.ErrorKey
import app.login.LoginKey
import com.zhuinden.simplestack.History as RetainSet
import app.parcel2.EmptyMarker
import app.remoteconfig.RemoteConfigManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * Sets history [EmptyMarker] + [LoginKey] + [ErrorKey] (not finish business registration).
 */
class UnfinishedRegistrationSender(
    private val viewModel: RemoteConfigManager,
) {
    suspend operator fun invoke() {
        val navigator = viewModel.stateFlow.filterNotNull().first().navigator
        // Unlike the general error path, this history keeps a login screen, with no argument,
        // between the marker and the error.
        navigator.setHistory(
            RetainSet.of(
                EmptyMarker,
                LoginKey(null),
                ErrorKey(ClientInfo.NotFinishBusinessRegistration, null),
            ),
            0,
        )
    }
}

/** After log-in, when the business has not finished its registration. */
suspend fun RemoteConfigManager.unfinishedRegistration() = UnfinishedRegistrationSender(this)()
