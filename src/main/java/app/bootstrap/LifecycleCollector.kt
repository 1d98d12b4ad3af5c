/*
 * Runs a fresh EventCollector each time the activity reaches STARTED and cancels it when the
 * activity stops; suspends until the lifecycle is destroyed.
 */
package app.bootstrap

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import eu.sydania.lite.MainActivity
import kotlinx.coroutines.CoroutineScope

class LifecycleCollector(val activity: MainActivity) {
    suspend fun run(scope: CoroutineScope) {
        val lifecycle = activity.lifecycle
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { EventCollector(activity).run(this) }
    }
}
