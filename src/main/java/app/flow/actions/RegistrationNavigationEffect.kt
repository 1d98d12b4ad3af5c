/*
 * Pushes the OTP screen for registering email onto the backstack of the manager's first non-null
 * state. Unlike the login and forgot-password OTP screens, no correlation id is given: it stays
 * null.
 */
package app.flow.actions

import app.model.Kind
import app.otp.OtpKey
import app.remoteconfig.RemoteConfigManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class RegistrationNavigationEffect(
    private val store: RemoteConfigManager,
    private val email: String
) {

    suspend operator fun invoke() {
        val backstack = store.stateFlow.filterNotNull().first().backstack
        backstack.goTo(OtpKey(
            identifier = email,
            kind=Kind.Registration,
            correlationId =  null
        ))
    }
}
