/*
 * Sends the forgot-password request for the email in state, then clears the loading flag and opens
 * the success screen with that email and the returned session; if the request throws, neither
 * later step runs.
 */
package app.forgotpassword

import eu.sydania.lite.authentication.common.remote.AuthenticationResponse
import kotlinx.coroutines.flow.update
import app.flow.actions.openForgotPasswordSuccess

suspend fun ForgotPasswordViewModel.loginCoroutine() {
    val response: AuthenticationResponse = authenticationApi.forgotPassword(
        state.email,
    )

    mutableState.update {
        it.copy(
            loading = false,
        )
    }
    sydaniaNavigator.openForgotPasswordSuccess(
        state.email,
        response.session,
    )
}
