/*
 * Suspending helper that wraps a message in ViewStateEvent and emits it on errorState.
 */
package app.compose.lambdas

import app.state.ViewStateEvent

suspend fun TransactionViewModel.emitSecondEvent(message: String) {
    errorState.emit(ViewStateEvent(message))
}
