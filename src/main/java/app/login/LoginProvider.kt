/*
 * Serves LoginFragment's lazy values and callbacks from one function object chosen by index. Index
 * 0 gives the navigation key, 1 a view-model factory, 2 the ProviderHolder service, and any other
 * index a boolean read from the view model.
 */
package app.login

import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.forgotpassword.MultiCallback
import app.integrity.ReceiptUtils
import app.login.state.LoginState
import com.zhuinden.simplestackextensions.fragmentsktx.backstack
import app.util2.getStackArguments
import eu.sydania.lite.common.core.ProviderHolder

internal class LoginProvider(
    private val fragment: LoginFragment,
    private val index: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (index) {
            0 -> fragment.getStackArguments() as LoginKey
            1 -> {
                val actionType = (fragment.key.value as LoginKey).actionType
                viewModelFactory {
                    // Builds the view model through MultiCallback with the key's action, so the
                    // key is resolved before the view model is.
                    initializer { MultiCallback(actionType, 1)(this) as LoginViewModel }
                }
            }
            2 -> {
                // The dispatcher has to be registered in one of the backstack's scopes.
                val name = ProviderHolder::class.java.name
                val scopes = fragment.backstack.scopeManager.scopes
                // Walks every scope tag and stops at the first scope that holds the service.
                val iterator = scopes.scopeTags().iterator()
                var found = false
                while (iterator.hasNext()) {
                    val scope = scopes.getScope(iterator.next() as String)
                    if (scope != null && scope.services.hasService(name)) {
                        found = true
                        break
                    }
                }
                if (!found) {
                    throw IllegalStateException("Expected BackClickDispatcher")
                }
                // Because of the scan above, a missing registration fails with
                // IllegalStateException before this lookup runs.
                fragment.backstack.scopeManager.lookupService(ProviderHolder::class.java.name) as ProviderHolder
            }
            else -> {
                // True only when the state has an error, a deeplink payment waits for the login,
                // and its action is still pending.
                val m = fragment.viewModel
                ReceiptUtils.hasError(m.currentState() as LoginState) &&
                    m.deeplinkPaymentManager.uiState.value.needLogin &&
                    m.deeplinkPaymentManager.uiState.value.pendingAction != null
            }
        }
}
