/*
 * Hosts ZenneMexCodeScreen in Compose, passing it the AccountViewModel, the code from the
 * "arg_code" argument and two callbacks. Confirming runs the host-set onSuccess, and navigating
 * back dismisses this fragment.
 */
package app.login2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import app.dialog2.AccountViewModel
import app.forgotpassword.ComponentFactory
import app.tapcard.ActionCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import eu.sydania.lite.common.core.BottomSheetDialogBase as BaseComposeFragment

class LoginFragment : BaseComposeFragment() {

    /**
     * Lazy so that LoginViewModelExtras reads the fragment only when the view model is created.
     */
    private val fragmentOwner = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }
    private val viewModel: AccountViewModel by viewModels(
        extrasProducer = LoginViewModelExtras(fragmentOwner),
        factoryProducer = { ComponentFactory(25)() as ViewModelProvider.Factory },
    )

    companion object

    /**
     * The host sets this before showing the fragment; the default does nothing, so confirmation
     * has no effect unless it is set.
     */
    var onSuccess: ActionCallback = {}

    var onFailure: ActionCallback = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        content {
            ZenneMexCodeScreen(
                viewModel = viewModel,
                code = requireArguments().getString("arg_code").orEmpty(),
                onConfirm = { onSuccess() },
                onNavigateBack = { dismiss() },
            )
        }
}
