/*
 * A callable wrapper: invoking it runs the wrapped context's execute.
 */
package app.flow

class ErrorHandlerAction(private val errorHandler: ErrorHandlerContextImp) {
    suspend operator fun invoke() = errorHandler.execute()
}
