/*
 * Shows the login form and keeps it in step with LoginViewModel's LoginState. render copies each
 * state into the views, and onViewCreated wires text watchers and listeners that send input back.
 * The view model, the navigation key and a ProviderHolder service from the backstack are all
 * resolved lazily through LoginProvider, which picks its job by index. onViewCreated installs
 * LoginProvider(this, 3) as the holder's provider and onDestroyView clears it, so the provider
 * lasts only as long as the view. The text watchers are lateinit and are assigned in
 * onViewCreated, so render must run after that.
 */
package app.login

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.transition.TransitionManager
import app.integrity.ReceiptUtils
import app.login.state.LoginIdInput
import app.login.state.LoginState
import util.viewBinding
import app.state.BaseViewModel
import app.state.ViewState
import app.support2.FilterUtils
import app.forgotpassword.EmailEditorActionListener as EditorActionListener
import ui.fragment.BaseFragment
import app.util2.setProgressVisible
import app.util2.setTextIfChanged
import eu.sydania.lite.common.core.ProviderHolder
import eu.sydania.lite.databinding.FragmentLoginBinding
import kotlin.reflect.KProperty

@StabilityInferred(parameters = 0)
internal class LoginFragment : BaseFragment<FilterUtils, LoginState>(2131558477) {
    private val bindingDelegate = viewBinding(LoginBindingFactory)

    /**
     * The fragment itself is the store owner. Creation extras come from OwnerExtrasProvider, and
     * the factory comes from LoginProvider index 1, which reads key, so the first access to
     * viewModel also resolves the navigation key.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModelLazy: Lazy<LoginViewModel> =
        run {
            val ownerLazy = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }
            createViewModelLazy(
                LoginViewModel::class,
                { ownerLazy.value.viewModelStore },
                OwnerExtrasProvider(ownerLazy),
                LoginProvider(this, 1) as () -> ViewModelProvider.Factory,
            )
        }

    /**
     * Gives BaseFragment the same view-model instance that render and the listeners use.
     */
    override fun presenter(): BaseViewModel<LoginState>
        = viewModel

    /**
     * Resolved on first use from the fragment's stack arguments; it throws ClassCastException if
     * those arguments are not a LoginKey.
     */
    val key = lazy(LoginProvider(this, 0))

    /**
     * The lookup throws IllegalStateException when no backstack scope has a ProviderHolder
     * registered, which LoginKey.registerServices provides.
     */
    private val backDispatcher = lazy(LoginProvider(this, 2))

    val binding: FragmentLoginBinding by bindingDelegate

    val viewModel: LoginViewModel
        get() = viewModelLazy.value

    /**
     * Both watchers are passed to setTextIfChanged in render, so reading them before onViewCreated
     * throws UninitializedPropertyAccessException.
     */
    lateinit var emailTextWatcher: TextInputWatcher

    lateinit var passwordTextWatcher: TextInputWatcher

    override fun render(state: LoginState) {
        val s = state as LoginState
        binding.loginCta.isEnabled = s.isSignInEnabled
        binding.loginPasswordEt.let {
            val password = s.password
            // Marks the password field selected only while it holds text, e.g. "" clears the flag
            // and "a" sets it.
            it.isSelected = password.isNotEmpty()
            it.setTextIfChanged(password, passwordTextWatcher)
        }
        binding.loginEmailEt.setTextIfChanged(s.email, emailTextWatcher)
        val loginError = binding.loginError
        val inputState = s.inputError
        // The error text is replaced only when an error exists; with no error the old text stays
        // but is hidden by the visibility step below.
        inputState?.let {
            loginError.setText(
                when (it) {
                    LoginIdInput.INVALID_EMAIL -> 2131952344
                    LoginIdInput.PUBLIC_EMAIL -> 2131952343
                },
            )
        }
        // Animates the error only when its visibility actually changes.
        val errorVisible = inputState != null
        if (errorVisible != loginError.isVisible) {
            TransitionManager.beginDelayedTransition(binding.loginForm)
            loginError.isVisible = errorVisible
        }
        // The same hasError check drives the title, the e-mail field, the subtitle, the button
        // label and the forgot-password link, so in that mode the e-mail is locked and only the
        // password can be entered.
        binding.loginTitle.isVisible = !ReceiptUtils.hasError(s)
        binding.loginEmailLayout.isEnabled = !ReceiptUtils.hasError(s)
        binding.loginSubtitle.let {
            val title = if (ReceiptUtils.hasError(s)) 2131952339 else 2131952338
            it.setText(title)
        }
        binding.loginCta.let {
            val title = if (ReceiptUtils.hasError(s)) 2131952106 else 2131952337
            it.setText(title)
        }
        binding.loginForgotPassword.isVisible = !ReceiptUtils.hasError(s)
        setProgressVisible(s.isLoading)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ((backDispatcher.value as ProviderHolder).provider) = null
    }

    override fun onViewCreated(
        view: View,
        bundle: Bundle?,
    ) {
        super.onViewCreated(view, bundle)
        ((backDispatcher.value as ProviderHolder).provider) = LoginProvider(this, 3)
        // Each watcher is attached to its field and also stored, because render needs the same
        // instance for setTextIfChanged.
        TextInputWatcher(this, 0)
            .let {
                binding.loginPasswordEt.addTextChangedListener(it)
                passwordTextWatcher = it
            }
        TextInputWatcher(this, 1)
            .let {
                binding.loginEmailEt.addTextChangedListener(it)
                emailTextWatcher = it
            }
        binding.loginPasswordEt.setOnEditorActionListener(
            EditorActionListener(this, 2),
        )
        binding.loginCta.setOnClickListener(ViewClickListener(this, 0))
        binding.loginPasswordEt.onFocusChangeListener = FocusChangeListener(this, 0)
        binding.loginEmailEt.onFocusChangeListener = FocusChangeListener(this, 1)
        binding.loginForgotPassword.setOnClickListener(ViewClickListener(this, 1))
    }

    /** The fragment's delegated properties (binding), as its Java listeners read them. */
    companion object {
        @JvmField val delegatedProperties: Array<KProperty<*>> = arrayOf(LoginFragment::binding)
    }
}
