/*
 * Callable helper for OnlineQrFragment. Kind 0 returns the screen key from the fragment's stack
 * arguments; any other kind returns a ViewModel factory.
 */
package app.onlinepayment

import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.forgotpassword.MultiCallback
import app.util2.getStackArguments

class OnlineScreenInvoker(
    private val fragment: OnlineQrFragment,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when(kind) {
            0 -> fragment.getStackArguments() as OnlineQrKey
            else -> {
                // Reading key here resolves the fragment's lazy key, so the stack arguments must
                // already be available.
                val request = fragment.key.request
                viewModelFactory {
                    initializer {
                        // MultiCallback(10) builds it from the app container's services.
                        MultiCallback(request, 10)(this) as OnlinePaymentViewModel
                    }
                }
            }
        }
    }
}
