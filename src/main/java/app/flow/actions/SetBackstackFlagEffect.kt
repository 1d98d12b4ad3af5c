/*
 * Pushes a ForgotPasswordKey onto the backstack of the manager's first non-null state, passing
 * flag through unchanged as its authenticationForAction value.
 */
package app.flow.actions

import app.forgotpassword.ForgotPasswordKey
import app.remoteconfig.RemoteConfigManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class SetBackstackFlagEffect(
  private val store: RemoteConfigManager,
  private val flag: Boolean
) {
  suspend operator fun invoke() {
    store.stateFlow
      .filterNotNull()
      .first()
      .backstack
      .goTo(ForgotPasswordKey(
          authenticationForAction = flag
        ))
  }
}
