/*
 * Shows a non-cancelable session-expired dialog on the host's activity and waits until the user
 * presses OK. It then returns whatever that activity's location-permission request returns.
 */
package eu.sydania.lite.common.core

import app.support.showResDialogWithDefaults
import eu.sydania.lite.MainActivity
import eu.sydania.lite.R
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class ActivityDialogContinuation(private val activityDialogHost: PelneLinManager) {

    suspend operator fun invoke(): Any? {
        // The host's mainActivity must be set and must be a MainActivity, or the !! or the cast
        // throws.
        val activity = activityDialogHost.mainActivity!! as MainActivity
        // Suspends until the user confirms the dialog; the dialog is dismissed if the wait is cancelled.
        suspendCancellableCoroutine<Unit> { continuation ->
            val dialog = activity.showResDialogWithDefaults(
                R.string.session_expired,
                R.string.session_expired_subtitle,
                ctaTextRes = R.string.ok,
                onCta = { continuation.resume(Unit) },
                cancelable = false,
            )
            continuation.invokeOnCancellation { dialog.dismiss() }
        }
        // The activity is read again after the wait instead of reusing the earlier value.
        return (activityDialogHost.mainActivity!! as MainActivity).requestLocationPermission()
    }
}
