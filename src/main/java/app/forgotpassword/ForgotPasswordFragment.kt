/*
 * The forgot-password screen. onViewCreated wires the email watcher, the keyboard action listener
 * and the submit click to the view model, and render pushes each state back into the views. The
 * view model is created lazily through ComponentFactory(0), and its store and extras come from one
 * shared owner lazy.
 */
package app.forgotpassword

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import ui.fragment.BaseFragment
import app.forgotpassword.state.ForgotPasswordState
import app.forgotpassword.state.ForgotPasswordAction
import app.location.parcel.ViewModelStoreOwnerProvider as OwnerLazyInitializer
import app.location.parcel.ViewModelStoreOwnerProvider
import app.location.parcel.ViewModelStoreProvider
import app.util2.setProgressVisible
import app.util2.setTextIfChanged
import util.viewBinding
import eu.sydania.lite.databinding.FragmentForgotPasswordBinding

@Suppress("UNCHECKED_CAST")
class ForgotPasswordFragment : BaseFragment<ForgotPasswordAction, ForgotPasswordState>(2131558474) {
    /**
     * Set in onViewCreated. render passes it to setTextIfChanged, so render must not run before
     * the view is created, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var emailTextWatcher: EmailTextWatcher
    val binding: FragmentForgotPasswordBinding by viewBinding(ForgotPasswordBinder.BINDER)
    val viewModel: ForgotPasswordViewModel by run {
        val factoryProducer = ComponentFactory(0)
        val ownerProducer = ViewModelStoreOwnerProvider({ this }, 1)
        // The owner is resolved once, without locking, and the same instance feeds both the store
        // provider and the extras provider.
        val owner = lazy(LazyThreadSafetyMode.NONE, OwnerLazyInitializer(ownerProducer, 1) as () -> ViewModelStoreOwner)
        createViewModelLazy(
            ForgotPasswordViewModel::class,
            ViewModelStoreProvider(owner, 1) as () -> ViewModelStore,
            ViewModelExtrasProvider(owner),
            factoryProducer as () -> ViewModelProvider.Factory
        )
    }

    override fun presenter(): ForgotPasswordViewModel {
        return this.viewModel
    }

    override fun render(state: ForgotPasswordState) {
        val binding: FragmentForgotPasswordBinding = this.binding
        binding.submitButton.setEnabled(state.enableSubmit)
        binding.emailInput.setTextIfChanged(state.email, this.emailTextWatcher)
        // 0 and 8 are View.VISIBLE and View.GONE, so the hidden message takes up no space.
        binding.notFoundError.setVisibility(if (state.emailNotFound) 0 else 8)
        this.setProgressVisible(state.showLoader)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val emailInput: TextView = this.binding.emailInput
        val watcher = EmailTextWatcher(this, 0)
        emailInput.addTextChangedListener(watcher)
        // The watcher is stored so that render can pass it along when setting the text from state.
        this.emailTextWatcher = watcher
        this.binding.emailInput.setOnEditorActionListener(EmailEditorActionListener(this, 0))
        this.binding.submitButton.setOnClickListener(ClickDispatcher(this, 0))
    }
}
