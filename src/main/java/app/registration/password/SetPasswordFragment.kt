/*
 * Shows the screen where a password is set or reset. The screen's settings come from a
 * SetPasswordKey read from the navigation arguments. The view model is built by a factory that
 * receives that key's type and token. render copies each SetPasswordState into the views.
 * onViewCreated attaches the text watcher, input filter and listeners, and picks the title and
 * subtitle from setPasswordType.
 */
package app.registration.password

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.location.parcel.ViewModelStoreOwnerProvider
import app.location.parcel.ViewModelStoreProvider
import app.forgotpassword.ClickDispatcher
import app.forgotpassword.EmailEditorActionListener as EditorActionDispatcher
import app.forgotpassword.EmailTextWatcher
import app.registration.password.model.Level2
import app.registration.password.model.SetPasswordState
import app.support.AppUtils
import util.viewBinding
import ui.fragment.BaseFragment
import ui.fragment.CharsetInputFilter
import app.util2.setProgressVisible
import app.util2.setTextIfChanged
import eu.sydania.lite.R

/**
 * Fragment for set password.
 */
class SetPasswordFragment : BaseFragment<AppUtils, SetPasswordState>(R.layout.fragment_set_password) {

    private val binding by viewBinding(SetPasswordBindingFunction.BIND_FUNCTION)
    /**
     * The key is read on first use, not at construction, because the arguments are not yet
     * available then; the view model factory (SetPasswordLambda type 1) reads it.
     */
    internal val state by lazy { SetPasswordLambda(this, 0).invoke() as SetPasswordKey }
    /**
     * The owner is looked up once, on first access, with no locking; both the view model store and
     * the creation extras use this same lazy value.
     */
    private val lazyOwner = lazy(LazyThreadSafetyMode.NONE) { ViewModelStoreOwnerProvider({ this }, 5).invoke() as ViewModelStoreOwner }

    @Suppress("UNCHECKED_CAST")
    internal val viewModel by createViewModelLazy(
        SetPasswordViewModel::class,
        ViewModelStoreProvider(lazyOwner, 5),
        ViewModelExtrasLambda(lazyOwner),
        SetPasswordLambda(this, 1) as () -> ViewModelProvider.Factory
    )

    /**
     * Assigned in onViewCreated; a render before then throws UninitializedPropertyAccessException,
     * because render passes this watcher to setTextIfChanged.
     */
    private lateinit var passwordTextWatcher: EmailTextWatcher

    override fun render(state: SetPasswordState) {
        binding.setBt.isEnabled = state.isValid
        binding.setPasswordCodeEt.setTextIfChanged(state.password, passwordTextWatcher)
        // The field is marked selected only while it has text, so an empty password shows the
        // unselected style.
        binding.setPasswordCodeEt.isSelected = state.password.isNotEmpty()
        setProgressVisible(state.isLoading)
        // The error, when present, gets SetPasswordLambda type 2, which sets RESULT_OK on the
        // activity and finishes it.
        state.error?.invoke(SetPasswordLambda(this, 2))
    }

    override fun presenter() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val textWatcher = EmailTextWatcher(this, 2)
        binding.setPasswordCodeEt.addTextChangedListener(textWatcher)
        passwordTextWatcher = textWatcher
        // Typed characters are limited to the set given by the password_charset string resource.
        binding.setPasswordCodeEt.filters = arrayOf<InputFilter>(CharsetInputFilter(getString(R.string.password_charset)))
        binding.setPasswordCodeEt.setOnEditorActionListener(EditorActionDispatcher(this, 3))
        binding.setBt.setOnClickListener(ClickDispatcher(this, 2))
        binding.setPasswordTitle.setText(
            when (state.setPasswordType) {
                Level2.FIRST -> R.string.set_password_title_first
                Level2.SECOND -> R.string.set_password_title_second
            }
        )
        binding.setPasswordSubtitle.setText(
            when (state.setPasswordType) {
                Level2.FIRST -> R.string.set_password_message_first
                Level2.SECOND -> R.string.set_password_message_second
            }
        )
    }
}
