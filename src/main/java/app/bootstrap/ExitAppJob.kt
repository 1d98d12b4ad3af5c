/*
 * Exits the process with status 0 after 500 ms. Neither the view model nor the scope is used.
 */
package app.bootstrap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Waits briefly, then terminates the process. */
class ExitAppJob(
    val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(500L)
        Runtime.getRuntime().exit(0)
    }
}
