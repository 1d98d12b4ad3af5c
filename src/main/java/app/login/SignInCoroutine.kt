/*
 * Signs the user in with the email and password from the view model's state, on one of two paths
 * chosen by whether a login action is pending. Without one, it calls signIn and passes the
 * response to complete, which clears isLoading, logs success and starts navigation with the
 * session. With one, it posts the credentials as JSON to the account "signIn" URL, clears
 * isLoading, and emits the action through loginForActionService. Exceptions from either request
 * propagate to the caller's error handling.
 */
package app.login

import analytics.logEvent
import app.flow.actions.LoginNavigationEffect
import app.login.events.LoginActionEmitter
import eu.sydania.lite.authentication.common.remote.AuthenticationResponse
import eu.sydania.lite.authentication.common.remote.SignInRequest
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class SignInCoroutine(private val viewModel: LoginViewModel) {
    suspend fun run() {
        val loginAction = viewModel.loginAction
        val authenticationApi = viewModel.authenticationApi
        if (loginAction == null) {
            val response: AuthenticationResponse =
                authenticationApi.signIn(viewModel.state.email, viewModel.state.password)
            complete(viewModel, response)
            return
        }

        val email = viewModel.state.email
        val password = viewModel.state.password
        // The response body is not read here; only a thrown exception stops the flow before the
        // action is emitted.
        authenticationApi.httpClient.post {
            authenticationApi.remotePathProvider.applyAccountUrl(this, "signIn")
            setBody(SignInRequest(email, password, false))
            contentType(ContentType.Application.Json)
        }

        viewModel.uiState.update { it.copy(isLoading = false) }

        val loginForActionService = viewModel.loginForActionService
        loginForActionService.scope.launch {
            LoginActionEmitter(loginForActionService, loginAction).emit()
        }
    }

    private fun complete(viewModel: LoginViewModel, response: AuthenticationResponse) {
        // complete successful sign in
        viewModel.uiState.update { it.copy(isLoading = false) }
        viewModel.authenticationAnalytics.analytics.logEvent("login_successful")

        val email = viewModel.state.email
        val session = response.session
        val sydaniaNavigator = viewModel.sydaniaNavigator
        (sydaniaNavigator.scope as kotlinx.coroutines.CoroutineScope).launch {
            LoginNavigationEffect(sydaniaNavigator, email, session)()
        }
    }
}
