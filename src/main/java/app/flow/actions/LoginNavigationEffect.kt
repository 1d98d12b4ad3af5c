package app.flow.actions

import app.model.Kind
import app.otp.OtpKey
import app.remoteconfig.RemoteConfigManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class LoginNavigationEffect(private val store: RemoteConfigManager, private val identifier: String, private val secret: String) {
  suspend operator fun invoke() {
    val backstack = store.stateFlow.filterNotNull().first().backstack
    // secret is sent as the OTP correlation id; identifier is passed unchanged.
    backstack.goTo(OtpKey(identifier = identifier,kind =  Kind.Login,correlationId =  secret))
  }
}

/** After a password log-in that needs a code: the OTP screen for the challenge [session]. */
suspend fun RemoteConfigManager.openLoginOtp(email: String, session: String) = LoginNavigationEffect(this, email, session)()
