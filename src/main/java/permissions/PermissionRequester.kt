package permissions

import activitytracker.ActivityTracker
import activitytracker.requestPermissionOnce
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import kotlin.jvm.internal.Ref

/** The answer to a runtime permission request. */
sealed interface PermissionResult

object PermissionGranted : PermissionResult

/** [permanentlyDenied]: the system no longer asks, only the app settings can grant it. */
data class PermissionDenied(val permanentlyDenied: Boolean) : PermissionResult

/** Asks for a runtime permission in the activity on screen and suspends until it answers. */
object PermissionRequester {
    suspend fun request(permission: String): PermissionResult {
        val activity = ActivityTracker.getCurrentActivity() ?: return PermissionDenied(false)
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return PermissionGranted
        }
        val granted = activity.requestPermissionOnce(
            Ref.BooleanRef(), "permission_$permission", ActivityResultContracts.RequestPermission(), permission
        )
        return if (granted) PermissionGranted
        else PermissionDenied(!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))
    }
}
