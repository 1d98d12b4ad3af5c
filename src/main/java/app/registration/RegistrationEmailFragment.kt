/*
 * Registration email screen. It forwards email edits, keyboard editor actions, CTA clicks,
 * terms-checkbox changes and the two label links to NameEmailViewModel, which is scoped to the
 * activity. Render mirrors RegistrationEmailViewState back into the views. onViewCreated attaches
 * the listeners and creates emailTextWatcher; render passes that watcher on, so it depends on
 * onViewCreated having run first.
 */
package app.registration

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import app.forgotpassword.ClickDispatcher as EmailClickListener
import app.forgotpassword.EmailEditorActionListener
import app.forgotpassword.EmailTextWatcher
import app.state.ViewState
import app.support.AppUtils
import app.support2.FilterUtils
import app.util2.setClickHandler
import app.util2.setProgressVisible
import app.util2.setTextIfChanged
import eu.sydania.lite.R
import eu.sydania.lite.databinding.FragmentRegistrationEmailBinding
import registration.RegistrationEmailViewState
import ui.fragment.BaseFragment

class RegistrationEmailFragment :
    BaseFragment<AppUtils, RegistrationEmailViewState>(
        R.layout.fragment_registration_email
    ) {

    override fun presenter(): NameEmailViewModel
        = viewModel

    private val binding: FragmentRegistrationEmailBinding by AppUtils.viewBinding(
        this,
        RegistrationEmailBindingFactory
    )

    /**
     * Assigned in onViewCreated; render reads it, so render must not run before the view is
     * created.
     */
    private lateinit var emailTextWatcher: EmailTextWatcher

    /**
     * Held in a field so render can detach it and reattach this same instance.
     */
    private val tocCheckListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        viewModel.onAction(
            RegistrationEmailOption.TocChecked(
                checked = isChecked
            )
        )
    }

    /**
     * Because ownerProducer returns the activity, any fragment of that activity asking with the
     * same owner gets this instance, and it outlives this fragment's view.
     */
    val viewModel: NameEmailViewModel by viewModels(
        ownerProducer = {
            requireActivity()
        },
        factoryProducer = {
            NameEmailViewModel.Factory
        }
    )

    override fun render(state: RegistrationEmailViewState) {
        state as RegistrationEmailViewState
        binding.apply {
            button.isEnabled = state.ctaEnabled
            // Uses emailTextWatcher, which exists only after onViewCreated.
            registrationEmailEmailEt.setTextIfChanged(state.email, emailTextWatcher)
            // The checkbox is changed only when it differs from state, and with its listener
            // removed, so applying state does not send TocChecked back to the view model and cause
            // a loop.
            if (registrationEmailTocCheckBox.isChecked != state.tocChecked) {
                registrationEmailTocCheckBox.setOnCheckedChangeListener(null)
                registrationEmailTocCheckBox.isChecked = state.tocChecked
                registrationEmailTocCheckBox.setOnCheckedChangeListener(tocCheckListener)
            }
            setProgressVisible(state.loading)

            // showNotInvitedPopup is nullable; when it is set, it is invoked with an
            // EmailNotInvitedAction bound to this fragment.
            state.showNotInvitedPopup?.invoke(
                EmailNotInvitedAction(
                    this@RegistrationEmailFragment,
                    0
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Kept in the field so render can hand the same watcher to setTextIfChanged.
            emailTextWatcher = EmailTextWatcher(this@RegistrationEmailFragment, 1)
            registrationEmailEmailEt.addTextChangedListener(
                emailTextWatcher
            )
            registrationEmailEmailEt.setOnEditorActionListener(
                EmailEditorActionListener(
                    fragment = this@RegistrationEmailFragment,
                    1
                )
            )
            button.setOnClickListener(EmailClickListener(this@RegistrationEmailFragment, 1))
            registrationEmailTocCheckBox.setOnCheckedChangeListener(tocCheckListener)
            // When the fragment has no context, let is skipped and the label text is set to null.
            registrationEmailTocLabel.text = context?.let {
                FilterUtils.getFormattedText(
                    context = it,
                    id = R.string.sign_up_toc_label
                )
            }
            // Each setClickHandler call binds one link tag. TocLinkClickListener sends Toc for
            // option 0 and Privacy for any other option, so "toc" and "privacy_policy" open
            // different screens.
            registrationEmailTocLabel.setClickHandler(
                linkTag = "toc",
                listener = TocLinkClickListener(
                    fragment = this@RegistrationEmailFragment,
                    option = 0
                )
            )
            registrationEmailTocLabel.setClickHandler(
                linkTag = "privacy_policy",
                listener = TocLinkClickListener(
                    fragment = this@RegistrationEmailFragment,
                    option = 1
                )
            )
        }
    }
}
