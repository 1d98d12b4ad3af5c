/*
 * Opens url in whatever app handles an ACTION_VIEW intent, started from the activity of the
 * manager's first non-null state. On success it can show url as a long toast and then runs onDone;
 * on any failure onDone is skipped.
 */
package app.flow.actions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.R
import logging.Logger2 as Logger
import app.remoteconfig.RemoteConfigManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class ExternalUrlLauncher(private val store: RemoteConfigManager, private val url: String, private val showToast: Boolean, private val onDone: () -> Unit) {
  suspend operator fun invoke(): Unit {
    val activity: AppCompatActivity = store.stateFlow.filterNotNull().first().activity
    try {
      val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
      activity.startActivity(intent)

      if (showToast) {
        Toast.makeText(
          activity,
          url,
          Toast.LENGTH_LONG
        ).show()
      }
      onDone()

      return
    } catch (e: ActivityNotFoundException) {
      // No app can view this URI, so the user sees a long toast built from a string resource
      // formatted with url.
      Logger.error("No browser found to handle external callback", e)
      Toast.makeText(
        activity,
        activity.getString(
          R.string.SSO_no_app_for_scheme,
          url
        ),
        Toast.LENGTH_LONG
      ).show()
    } catch (e: Exception) {
      // Any other failure is only logged, including one thrown by the success toast or by onDone,
      // since both run inside the try.
      Logger.error("Error launching external callback", e)
    }
  }
}
