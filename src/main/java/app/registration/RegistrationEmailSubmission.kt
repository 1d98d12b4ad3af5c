/*
 * Registration email submit for NameEmailViewModel. submitRegistrationEmail runs registerEmail
 * through errorHandler with RegistrationEmailError and clears loading afterwards. registerEmail
 * looks up the status of the trimmed email, then does one of three things: it shows an
 * already-used dialog, raises the not-invited popup, or registers the address and opens the
 * password step.
 */
package app.registration

import app.flow.ConnectionOptions
import app.state.SingleShotAction as ViewEvent
import app.support.showTextDialogWithDefaults
import kotlinx.coroutines.flow.update
import logging.Logger2 as Logger

internal suspend fun NameEmailViewModel.submitRegistrationEmail() {
    errorHandler.handle(ConnectionOptions.RegistrationEmailError) {
        registerEmail()
    }
        .doFinally {
            mutableState.update { it.copy(loading = false) }
        }
        .execute()
}

private suspend fun NameEmailViewModel.registerEmail() {
    val email = currentState.email.trim()
    val response = registrationApi.getUserStatus(email)
    // When registration is refused, an already registered address gets the dialog; any other
    // refusal sets showNotInvitedPopup so the fragment shows its popup.
    if (!response.canRegister) {
        if (response.alreadyRegistered) {
            authenticationAnalytics.analytics.track("name_and_email_email_already_used")
            mutableState.update { it.copy(loading = false) }
            val activity = mainActivityHolder.activity
            // With no activity held, no dialog appears, but loading is still cleared before
            // returning.
            if (activity != null) {
                Logger.log("showRegistrationEmailAlreadyUsed")
                activity.showTextDialogWithDefaults(activity.getString(2131952519), activity.getString(2131952518), 2131952103)
            }
            return
        }
        authenticationAnalytics.analytics.track("name_and_email_email_not_found")
        mutableState.update { it.copy(loading = false, showNotInvitedPopup = ViewEvent()) }
        return
    }
    registrationApi.register(email)
    mutableState.update { it.copy(loading = false) }
    // Navigation happens only after register returns without throwing.
    sydaniaNavigator.openRegistrationPassword(email)
}
