/*
 * Runs a suspending block and routes any Exception it throws. Cancellation is rethrown; anything
 * else is logged and offered to the first registered handler whose predicate matches. If none
 * matches, or that handler returns false, onError runs and the error is shown through the
 * ErrorLogger. withOnError and doFinally build instances with an empty handler list, so call them
 * before adding handlers.
 */
package app.flow

import app.logging.ErrorLogger
import app.error.toClientInfo
import logging.Logger2 as Logger
import java.util.concurrent.CancellationException

data class ErrorHandlerContextImp(
    private val block: suspend () -> Unit,
    private val errorCode: ConnectionOptions,
    private val onError: (() -> Unit)?,
    private val errorPresenter: ErrorLogger
) {

    /**
     * Predicate and handler pairs, tried in insertion order. Because it is declared in the body,
     * it is left out of the data class's equals, copy and toString.
     */
    private val handlers: MutableList<Pair<(Exception) -> Boolean, (Exception) -> Boolean>> = mutableListOf()

    fun addHandler(predicate: (Exception) -> Boolean, handler: (Exception) -> Boolean): ErrorHandlerContextImp {
        handlers.add(
            Pair(predicate, handler)
        )
        return this
    }

    suspend fun execute() {
        try {
            block()
        } catch (e: Exception) {
            // Kotlin's coroutine CancellationException is this same JVM class, so cancelling the
            // coroutine is never logged or reported as a failure.
            if (e is CancellationException) {
                throw e
            }
            Logger.log("Found error", e)
            // Only the first matching handler runs. If it returns false, later matching handlers
            // are not tried and the default report follows.
            val handler = handlers.firstOrNull { it.first(e) }

            val handled = handler?.let { it.second(e) } ?: false
            if(!handled) {
                onError?.invoke()
                val clientErrorInfo = e.toClientInfo()
                errorPresenter.show(clientErrorInfo, errorCode, e.message)
            }
        }
    }

    fun withOnError(onError: (() -> Unit)?): ErrorHandlerContextImp =
        ErrorHandlerContextImp(block, errorCode, onError, errorPresenter)

    /** Handles the failures [predicate] picks with [handler]; they are not reported. */
    fun onError(predicate: (Exception) -> Boolean, handler: (Exception) -> Unit): ErrorHandlerContextImp =
        addHandler(predicate) { handler(it); true }

    /** Runs [finally] after the block, whether it succeeded or failed; handlers start afresh. */
    fun doFinally(finally: () -> Unit): ErrorHandlerContextImp =
        ErrorHandlerContextImp({ try { block() } finally { finally() } }, errorCode, onError, errorPresenter)
}
