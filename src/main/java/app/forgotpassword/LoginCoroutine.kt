package app.forgotpassword

import eu.sydania.lite.authentication.common.remote.AuthenticationResponse
import kotlinx.coroutines.flow.update

suspend fun ForgotPasswordViewModel.loginCoroutine() {
    // An exception here propagates before isLoading is cleared or navigation runs.
    val response: AuthenticationResponse = authenticationApi.forgotPassword(
        state.email,
    )

    stateFlow.update {
        it.copy(
            isLoading = false,
        )
    }
    navigator.openForgotPasswordSuccess(
        state.email,
        response.session,
    )
}
