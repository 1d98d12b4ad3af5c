package app.flow.actions

import androidx.appcompat.app.AppCompatActivity
import app.remoteconfig.RemoteConfigManager
import app.support.AppUtils
import eu.sydania.lite.R
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class AlertDialogShower(
    private val viewModel: RemoteConfigManager,
) {
    suspend operator fun invoke() {
        // Waits for a non-null container and uses its activity both to resolve the strings and to
        // host the dialog.
        val activity: AppCompatActivity = viewModel.stateFlow.filterNotNull().first().activity
        AppUtils.showTextDialogWithDefaults(
            activity = activity,
            header = activity.getString(R.string.already_logged_in_header),
            body = activity.getString(R.string.already_logged_in_supporting_text),
            buttonText = 2131952103,
        )
    }
}
