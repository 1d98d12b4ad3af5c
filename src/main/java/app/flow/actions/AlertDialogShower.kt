/*
 * Shows the already-logged-in dialog on the current activity, with its title and message resolved
 * from string resources through that activity.
 */
package app.flow.actions

import androidx.appcompat.app.AppCompatActivity
import app.remoteconfig.RemoteConfigManager
import app.support.showTextDialogWithDefaults
import eu.sydania.lite.R
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class AlertDialogShower(
    private val viewModel: RemoteConfigManager,
) {
    suspend operator fun invoke() {
        // Suspends until the state flow holds a non-null value; first() then stops collecting, so
        // later states do not affect this call.
        val activity: AppCompatActivity = viewModel.stateFlow.filterNotNull().first().activity
        activity.showTextDialogWithDefaults(
            title = activity.getString(R.string.already_logged_in_header),
            message = activity.getString(R.string.already_logged_in_supporting_text),
            ctaTextRes = 2131952103,
        )
    }
}
