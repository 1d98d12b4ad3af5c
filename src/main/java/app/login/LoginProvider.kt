package app.login

import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.forgotpassword.MultiCallback
import app.integrity.ReceiptUtils
import app.login.state.LoginState
import app.payment.PaymentStatus
import app.util2.getStackArguments
import eu.sydania.lite.common.core.ProviderHolder

/**
 * Index 0 gives the key, 1 the view-model factory, 2 the back dispatcher holder, and any other
 * index the boolean set as the holder's provider.
 */
internal class LoginProvider(
    private val fragment: LoginFragment,
    private val index: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (index) {
            0 -> fragment.getStackArguments() as LoginKey
            1 -> {
                // Reading key.value initialises the key lazy from the stack arguments.
                val actionType = (fragment.key.value as LoginKey).actionType
                viewModelFactory {
                    initializer { MultiCallback(actionType, 1)(this) as LoginViewModel }
                }
            }
            2 -> {
                // The dispatcher has to be registered in one of the backstack's scopes.
                val name = ProviderHolder::class.java.name
                val scopes = P1.o0_2.C(fragment).l.e
                val iterator = scopes.g().iterator()
                var found = false
                while (iterator.hasNext()) {
                    val scope = scopes.f(iterator.next() as String)
                    if (scope != null && scope.a.H(name)) {
                        found = true
                        break
                    }
                }
                // Fails here, before the lookup below, when no backstack scope registered the
                // holder under its class name.
                if (!found) {
                    throw IllegalStateException("Expected BackClickDispatcher")
                }
                P1.o0_2.C(fragment).l.e(ProviderHolder::class.java.name) as ProviderHolder
            }
            else -> {
                // True only when the state has an error, the payment status is not Idle, and a
                // deeplink payment action is pending.
                val m = fragment.viewModel
                ReceiptUtils.hasError(m.currentState() as LoginState) &&
                    m.deeplinkPaymentManager.paymentState.status.value != PaymentStatus.Idle &&
                    m.deeplinkPaymentManager.hasPendingDeeplinkPaymentAction
            }
        }
}
