/*
 * Runs host.manager.update() in a coroutine on host.manager.scope, without waiting.
 */
package app.receipt2

import kotlinx.coroutines.launch

private class AsyncLauncher(private val host: DefaultState) {
    fun launch() {
        host.manager.scope.launch {
            host.manager.update()
        }
    }
}
