/*
 * Asks for one runtime permission from a coroutine, suspends until the continuation is resumed,
 * and removes its registrations afterward. A shared flag makes the launch happen at most once
 * across calls.
 */
package activitytracker

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.activityresult.ResumeContinuationCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun ComponentActivity.requestPermissionOnce(
    launched: Ref.BooleanRef,
    key: String,
    contract: ActivityResultContracts.RequestPermission,
    input: String
): Boolean {
    // Read before suspending, because the flag turns true inside the suspension; only a call that
    // added the provider removes it.
    val registersProvider = !launched.element
    if (registersProvider) {
        // Touches the holder object before the provider is registered.
        ActivityResultStateHolder
        savedStateRegistry.registerSavedStateProvider(
            "activityresult_saved_state",
            ActivityResultSavedStateProvider()
        )
    }

    // Kept outside the lambda so the finally block can unregister the launcher; it stays null if
    // registration throws.
    val launcherHolder = Ref.ObjectRef<ActivityResultLauncher<String>?>()

    try {
        return suspendCancellableCoroutine { continuation ->
            val launcher = activityResultRegistry.register(
                key,
                contract,
                ResumeContinuationCallback(this, continuation)
            )

            launcherHolder.element = launcher
            // With the flag already set, the launcher is only registered under the key and is not
            // launched again.
            if (!launched.element) {
                launcher.launch(input)
                launched.element = true
            }
        }
    } finally {
        // The launcher is dropped whether the request completed or failed.
        launcherHolder.element?.unregister()
        if (registersProvider) {
            savedStateRegistry.unregisterSavedStateProvider("activityresult_saved_state")
        }
    }
}
