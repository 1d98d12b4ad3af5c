/*
 * Forwards recomposition events to a swappable callback while enabled; both fields are volatile,
 * so updates are visible across threads.
 */
package app.ui.callback

import util.Utils

object RecompositionLogger {
    @Volatile
    var logger: ResultCallback = Utils()
        private set
    @Volatile
    var enabled: Boolean = true

    fun log(event: RecompositionEvent) {
        if (enabled) logger.onResult(event)
    }

    fun setCustomLogger(customLogger: ResultCallback) {
        logger = customLogger
    }
}
