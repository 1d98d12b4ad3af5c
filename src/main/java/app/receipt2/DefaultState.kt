package app.receipt2

import kotlinx.coroutines.CoroutineScope

/** AsyncLauncher's host: the manager whose update AsyncLauncher runs on the manager's scope. */
class DefaultState(val manager: Manager) {
    interface Manager {
        val scope: CoroutineScope
        suspend fun update()
    }
}
