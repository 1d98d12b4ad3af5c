package app.flow.actions

import app.model.DpaType
import app.remoteconfig.RemoteConfigManager
import eu.sydania.lite.R
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class DpaToastShower(
    private val viewModel: RemoteConfigManager,
) {
    suspend operator fun invoke() {
        val activity = viewModel.stateFlow.filterNotNull().first().activity
        // Resolves the not-found text from the activity, then hands it to SendRouteAction tagged as
        // DPA.
        val msg = activity.getString(R.string.dpa_not_found)
        viewModel.SendRouteAction(msg, DpaType.Dpa)
    }
}
