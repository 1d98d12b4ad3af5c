/*
 * Refreshes the session with true through registrationApi; registrationApi must be an
 * AuthRemoteClient, or the cast fails.
 */
package app.registration.password

import app.auth.token.AuthRemoteClient

internal suspend fun SetPasswordViewModel.start() {
    (registrationApi as AuthRemoteClient).refreshSession(true)
}
