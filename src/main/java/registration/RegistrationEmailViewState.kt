/*
 * Immutable state of the registration e-mail screen, where a null showNotInvitedPopup means no
 * popup action.
 */
package registration

import app.state.SingleShotAction
import app.state.ViewState

data class RegistrationEmailViewState(
    val loading: Boolean,
    val ctaEnabled: Boolean,
    val email: String,
    val tocChecked: Boolean,
    val showNotInvitedPopup: SingleShotAction?,
) : ViewState
