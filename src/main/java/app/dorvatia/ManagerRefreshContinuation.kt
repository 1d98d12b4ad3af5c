/*
 * Asks the manager's session store to refresh the session if needed.
 */
package app.dorvatia

class ManagerRefreshContinuation(
    private val manager: DorvaTiaManager
) {
    suspend fun run() {
        manager.homeApi.sessionStore.refreshIfNeeded()
    }
}
