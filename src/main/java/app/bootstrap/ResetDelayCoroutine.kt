/*
 * Waits one second, then zeroes the activity's ignoredCount; cancelling the coroutine during the
 * delay skips the reset.
 */
package app.bootstrap

import eu.sydania.lite.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

class ResetDelayCoroutine(val activity: MainActivity) {
    suspend fun run(scope: CoroutineScope) {
        delay(1.seconds)
        activity.ignoredCount = 0
    }
}
