package app.registration.password

import app.registration.password.model.Level2

internal suspend fun SetPasswordViewModel.loadState() {
    // FIRST submits the new password, and SECOND logs in an invited user. A new Level2 value must
    // be added here.
    when (setPasswordType) {
        Level2.FIRST -> submitPassword()
        Level2.SECOND -> logInInvitedUser()
    }
}
