package app.flow.actions

import app.model.Kind
import app.otp.OtpKey
import app.remoteconfig.RemoteConfigManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class ForgotPasswordNavigationEffect(
    private val store: RemoteConfigManager,
    private val email: String,
    private val token: String
) {

    // Reset mode is never requested; only the forgot-password flow is used
    private val isResetPassword: Boolean = false

    suspend operator fun invoke() {
        val backstack = store.stateFlow.filterNotNull().first().backstack
        // isResetPassword is fixed false, so this never fails; setting it true would throw
        // IllegalStateException before any navigation.
        check(!isResetPassword) { "Reset password not supported currently" }
        backstack.goTo(OtpKey(
                identifier = email,
                kind = Kind.ForgotPassword,
                correlationId = token,
            ))
    }
}

/** After the reset code was mailed to [email]: the OTP screen for the challenge [session]. */
suspend fun RemoteConfigManager.openForgotPasswordSuccess(email: String, session: String) =
    ForgotPasswordNavigationEffect(this, email, session)()
