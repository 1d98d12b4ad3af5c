/*
 * Keeps a weak handle to the ComponentActivity that most recently got created, started or resumed,
 * so other code can reach it without keeping it alive. The lifecycle callbacks write the handle
 * into a state flow. getCurrentActivity reads it once, and currentActivityFlow lets collectors
 * follow its changes.
 */
package activitytracker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import app.datastore.FlowWrapper
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

object ActivityTracker : Application.ActivityLifecycleCallbacks {

    /**
     * Starts with an empty reference. WeakReference does not override equals, so each new
     * reference is a new state, even for the same activity.
     */
    val currentActivityRef = MutableStateFlow(WeakReference<ComponentActivity?>(null))

    /**
     * Repeats whose referents are the same object are dropped, so the start and resume of one
     * activity give no second emission.
     */
    val currentActivityFlow =
        FlowWrapper(
            FlowWrapper(
                currentActivityRef
                    .asStateFlow()
                    .distinctUntilChanged(WeakReferenceComparator.instance),
                15
            ).filterNotNull(),
            14
        )

    fun getCurrentActivity(): ComponentActivity? {
        val activity = currentActivityRef.value.get()
        // Every state but DESTROYED is at least INITIALIZED, so a destroyed or collected activity
        // yields null.
        return if (activity?.lifecycle?.currentState?.isAtLeast(
                Lifecycle.State.INITIALIZED
            ) == true
        ) {
            activity
        } else {
            null
        }
    }

    /**
     * Create, start and resume all overwrite the handle, so the latest of these events wins.
     * Activities that are not ComponentActivity are skipped.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is ComponentActivity) {
            currentActivityRef.value = WeakReference(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (activity is ComponentActivity) {
            currentActivityRef.value = WeakReference(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is ComponentActivity) {
            currentActivityRef.value = WeakReference(activity)
        }
    }

    /**
     * Pause, stop and destroy leave the handle as it is. The destroyed-state check in
     * getCurrentActivity covers a stale entry.
     */
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
