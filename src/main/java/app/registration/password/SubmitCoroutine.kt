package app.registration.password

import app.registration.password.model.Level2

internal suspend fun SetPasswordViewModel.submit() {
    // FIRST resets a forgotten password (resetPassword signs in), and SECOND sets an invited user's
    // first password. A new Level2 value must be added here.
    when (setPasswordType) {
        Level2.FIRST -> resetPasswordAndLogIn()
        Level2.SECOND -> submitPassword()
    }
}
