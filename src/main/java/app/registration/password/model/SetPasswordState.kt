package app.registration.password.model

import app.state.ViewState

/**
 * The set-password screen: the typed password, whether it is long enough to submit, the progress
 * while it is sent, and a pending error that hands the screen its close callback.
 */
data class SetPasswordState(
    val password: String,
    val isValid: Boolean,
    val isLoading: Boolean,
    val error: ((Any) -> Unit)?,
) : ViewState
