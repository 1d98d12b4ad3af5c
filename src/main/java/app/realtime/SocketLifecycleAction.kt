/*
 * Callback whose action kind chooses: 0 launches a ping on the manager's scope without waiting,
 * and any other value logs, clears connectionJob and resets the connection state.
 */
package app.realtime

import kotlinx.coroutines.launch
import logging.Logger2

class SocketLifecycleAction(
    private val manager: RealtimeSocketManager,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> manager.scope.launch { PingSender(manager)() }
            else -> {
                Logger2.log("RealtimeSocketManager", 3, "await close", null)
                manager.connectionJob = null
                manager.resetConnectionState()
            }
        }
    }
}
