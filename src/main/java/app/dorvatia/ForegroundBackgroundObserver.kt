/*
 * Reacts to app lifecycle events. On background, it launches the stopper in the manager's collect
 * scope and stores that job in loginJob. Any other state cancels that job and reconnects the
 * socket.
 */
package app.dorvatia

import app.model.AppLifecycleState
import logging.Logger2
import kotlinx.coroutines.launch

class ForegroundBackgroundObserver(
    private val event: AppLifecycleState,
    private val manager: DorvaTiaManager
) {
    suspend fun onEvent() {
        val lifecycleState = event
        if (lifecycleState == AppLifecycleState.OnBackground) {
            val buttonJob = manager.collectScope.launch {
                AppBackgroundStopper(manager).run()
            }
            buttonJob.invokeOnCompletion { _ ->
            }
            manager.loginJob = buttonJob
        } else {
            val buttonJob = manager.loginJob
            // Cancels a background stop that is still pending, if there is one.
            buttonJob?.cancel()
            Logger2.log(
                "DorvaTiaManager",
                3,
                "App in foreground, starting WSS connection",
                null
            )
            manager.connectSocket()
        }
    }
}
