/*
 * Runs the sign-in under the error handler with LoginProcessError as context and registers a final
 * step that clears isLoading. UnknownFlowException is routed to LoginFailureHandler kind 0 and
 * AuthFlowException to kind 1. Both handlers are added before execute, which starts the work.
 */
package app.login

import app.flow.ConnectionOptions
import kotlinx.coroutines.flow.update

internal class LoginClickCoroutine(private val viewModel: LoginViewModel) {
    suspend fun run() {
        val errorContext = viewModel.errorHandler
            .handle(ConnectionOptions.LoginProcessError) { SignInCoroutine(viewModel).run() }
            .doFinally { viewModel.uiState.update { state -> state.copy(isLoading = false) } }
        errorContext.addHandler(
            predicate = ErrorPredicate.networkErrorPredicate,
            handler = LoginFailureHandler(
                viewModel,
                0
            ) as (Exception) -> Boolean
        )
        errorContext.addHandler(
            predicate = ErrorPredicate.authErrorPredicate,
            handler = LoginFailureHandler(
                viewModel,
                1,
            ) as (Exception) -> Boolean
        )
        errorContext.execute()
    }
}
