/*
 * Suspending helper that wraps a message in ViewStateEvent and emits it on popupState.
 */
package app.compose.lambdas

import app.state.ViewStateEvent

suspend fun TransactionViewModel.emitEvent(message: String) {
    popupState.emit(ViewStateEvent(message))
}
