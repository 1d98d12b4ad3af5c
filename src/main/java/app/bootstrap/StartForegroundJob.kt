/*
 * Starts SydaniaForegroundService, possibly after suspending until the overlay permission flow
 * reports true.
 */
package app.bootstrap

import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import eu.sydania.lite.common.core.SydaniaForegroundService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/** Waits for the overlay permission state when needed, then starts the foreground service. */
class StartForegroundJob(
    val checkContext: ServiceApplication,
    val serviceContext: ServiceApplication,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Below API 29 the wait always happens. From API 29 on, it happens only while overlay
        // drawing is not allowed.
        if (Build.VERSION.SDK_INT < 29 || !Settings.canDrawOverlays(checkContext)) {
            // Suspends until the state flow emits true.
            checkContext.serviceLocator.overlayPermission.state.first { it }
        }

        val intent = Intent(
            serviceContext,
            SydaniaForegroundService::class.java
        )
        ContextCompat.startForegroundService(serviceContext, intent)
    }
}
