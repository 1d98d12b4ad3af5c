/*
 * Reads the first user details the store emits and writes their e-mail into the view model's login
 * UI state, throwing if that e-mail is null.
 */
package app.login

import app.login.state.LoginState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/** Copies the current user's e-mail into the login state. */
internal class EmailCollector(
    private val viewModel: LoginViewModel,
) {
    suspend fun collect() {
        val userDetails = viewModel.userDetailsStore.userDetailsState.first()
        val email = userDetails.email
        viewModel.uiState.update { obj: LoginState -> obj.copy(email = email!!) }
    }
}
