/*
 * Logs the move to the background, then disconnects the DorvaTiaManager with a background reason.
 */
package app.dorvatia

import logging.Logger2

class AppBackgroundStopper(
    private val manager: DorvaTiaManager
) {
    suspend fun run() {
        Logger2.log("DorvaTiaManager", 3, "App in background, stopping WSS connection in 2 minutes", null)
        manager.disconnect("App moved to background")
    }
}
