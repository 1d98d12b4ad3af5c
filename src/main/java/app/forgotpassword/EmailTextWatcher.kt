package app.forgotpassword

import android.text.Editable
import android.text.TextWatcher
import app.filter.CreateReportFragment
import app.forgotpassword.state.ForgotPasswordAction
import app.report.ui.EmailTextChanged
import app.registration.RegistrationEmailFragment
import app.registration.RegistrationEmailOption
import app.registration.password.SetPasswordFragment
import app.registration.password.model.SetPasswordAction

/**
 * Sends each edit of an e-mail field to its screen's view model; [kind] picks the screen: 0 forgot
 * password, 1 registration e-mail, 2 set password (the password field), 4 create report.
 */
class EmailTextWatcher(private val fragment: Any, private val kind: Int) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        val text = editable?.toString().orEmpty()
        when (kind) {
            0 -> (fragment as ForgotPasswordFragment).viewModel.onAction(ForgotPasswordAction.EmailChanged(text))
            1 -> (fragment as RegistrationEmailFragment).viewModel.onAction(RegistrationEmailOption.EmailChanged(text))
            2 -> (fragment as SetPasswordFragment).viewModel.onEvent(SetPasswordAction.PasswordInput(text))
            4 -> (fragment as CreateReportFragment).viewModel.onEvent(EmailTextChanged(text))
        }
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
