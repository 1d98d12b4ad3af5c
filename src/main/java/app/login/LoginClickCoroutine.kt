package app.login

import app.flow.ConnectionOptions
import kotlinx.coroutines.flow.update

internal class LoginClickCoroutine(private val viewModel: LoginViewModel) {
    suspend fun run() {
        // The loading flag is reset on any failure, whichever handler runs afterwards.
        val errorContext = viewModel.errorHandler
            .withErrorContext(ConnectionOptions.LoginProcessError) { SignInCoroutine(viewModel).run() }
            .onFailure { viewModel.uiState.update { state -> state.copy(isLoading = false) } }
        // Each error kind gets its own handler, and both are registered before execute.
        errorContext.onError(
            predicate = ErrorPredicate.networkErrorPredicate,
            handler = LoginFailureHandler(
                viewModel = viewModel,
                errorKind = ErrorKind.Network
            )
        )
        errorContext.onError(
            predicate = ErrorPredicate.authErrorPredicate,
            handler = LoginFailureHandler(
                viewModel = viewModel,
                errorKind = ErrorKind.Auth,
            )
        )
        errorContext.execute()
    }
}
