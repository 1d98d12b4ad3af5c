/*
 * Shows the change-name form and connects it to ChangeNameViewModel. Text watchers, the editor
 * action listener and the button listener are built around this fragment to carry input out, and
 * render writes each new state back into the views. render reads the lateinit watchers, so it
 * throws if called before onViewCreated has assigned them.
 */
package app.search

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.forgotpassword.ClickDispatcher
import app.forgotpassword.EmailEditorActionListener as EditorActionListener
import app.name.ChangeNameUiAction
import app.name.ChangeNameViewState
import app.util2.setProgressVisible
import app.util2.setTextIfChanged
import di.ViewModelFactoryProducer
import eu.sydania.lite.R
import util.viewBinding
import ui.fragment.BaseFragment

class ChangeNameFragment : BaseFragment<ChangeNameUiAction, ChangeNameViewState>(R.layout.fragment_change_name) {

    @JvmField internal val viewModelDelegate = viewModels<ChangeNameViewModel>(factoryProducer = ViewModelFactoryProducer(13))
    internal val viewModel by viewModelDelegate

    private val binding by viewBinding(ChangeNameBindingFactory.INSTANCE)
    private lateinit var firstNameTextWatcher: SearchTextWatcher
    private lateinit var lastNameTextWatcher: SearchTextWatcher

    override fun presenter() = viewModel


    override fun render(state: ChangeNameViewState) {
        setProgressVisible(state.showProgress)
        // ctaEnabled is true only when both names have at least two characters, as
        // ChangeNameViewModel.isValidName decides.
        binding.button.isEnabled = state.ctaEnabled
        binding.changeNameFirstNameEt.setTextIfChanged(state.firstName, firstNameTextWatcher)
        binding.changeNameLastNameEt.setTextIfChanged(state.lastName, lastNameTextWatcher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The watchers are kept in fields because render hands these same instances to
        // setTextIfChanged.
        firstNameTextWatcher = SearchTextWatcher(this, 0)
        binding.changeNameFirstNameEt.addTextChangedListener(firstNameTextWatcher)
        lastNameTextWatcher = SearchTextWatcher(this, 1)
        binding.changeNameLastNameEt.addTextChangedListener(lastNameTextWatcher)
        binding.changeNameLastNameEt.setOnEditorActionListener(
            EditorActionListener(this, 5)
        )
        binding.button.setOnClickListener(ClickDispatcher(this, 12))
    }
}
