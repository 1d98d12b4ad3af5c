package eu.sydania.lite.common.core

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.model.AppLifecycleState

/** Tells [tracker] when the app process comes to the foreground or goes to the background. */
class AppLifecycleObserver(private val tracker: AppForegroundTracker) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        tracker.mutableState.value = AppLifecycleState.OnForeground
    }

    override fun onStop(owner: LifecycleOwner) {
        tracker.mutableState.value = AppLifecycleState.OnBackground
    }
}
