/*
 * Tracks whether the process is in the foreground or background and exposes it as a StateFlow. The
 * state starts as OnBackground until the observer registered in init writes to mutableState.
 * foregroundState is only another name for state.
 */
package eu.sydania.lite.common.core

import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.model.AppLifecycleState

class AppForegroundTracker {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * This is internal so the observer in this module can write it, while readers get the
     * read-only state.
     */
    internal val mutableState: MutableStateFlow<AppLifecycleState> = MutableStateFlow(AppLifecycleState.OnBackground)
    val state: StateFlow<AppLifecycleState> = mutableState.asStateFlow()

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver(this))
    }

    /** The app's place (foreground or background), as the result screen watches it. */
    val foregroundState: StateFlow<AppLifecycleState> get() = state
}
