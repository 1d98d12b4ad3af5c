/*
 * Handles the keyboard's done key on a form field. For kinds 0 to 3 and 5 it hides the keyboard
 * and then sends the screen's submit action, but only when that screen's current state allows it.
 * Kind 4 only hides the keyboard.
 */
package app.forgotpassword

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.filter.CreateReportFragment
import app.forgotpassword.state.ForgotPasswordAction
import app.login.LoginFragment
import app.login.state.LoginClick
import app.util2.hideKeyboard
import app.name.ChangeNameUiAction
import app.search.ChangeNameFragment
import app.registration.RegistrationEmailFragment
import app.registration.RegistrationEmailOption
import app.registration.password.SetPasswordFragment
import app.registration.password.model.SetPasswordAction

/**
 * The keyboard's done key on an e-mail field; [kind] picks the screen as in EmailTextWatcher: the
 * forgot-password, registration e-mail and set-password forms submit when they may, the report form just closes the
 * keyboard, the change-name form saves when it may.
 */
class EmailEditorActionListener(private val fragment: Any, private val kind: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Returning false leaves any other editor action to the default handling.
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        // The fragment is cast to the type that kind expects, so a mismatched pair throws
        // ClassCastException.
        when (kind) {
            0 -> (fragment as ForgotPasswordFragment).run {
                hideKeyboard()
                // The keyboard is hidden even when submit is disabled, because the state check
                // guards only the action.
                if (viewModel.currentState().enableSubmit) viewModel.onAction(ForgotPasswordAction.Submit)
            }
            // Kind 2 is the login form, where done sends the sign-in click.
            2 -> (fragment as LoginFragment).run {
                hideKeyboard()
                if (viewModel.currentState().isSignInEnabled) viewModel.onEvent(LoginClick)
            }
            1 -> (fragment as RegistrationEmailFragment).run {
                hideKeyboard()
                if (viewModel.currentState.ctaEnabled) viewModel.onAction(RegistrationEmailOption.Submit)
            }
            3 -> (fragment as SetPasswordFragment).run {
                hideKeyboard()
                if (viewModel.currentState().isValid) viewModel.onEvent(SetPasswordAction.SubmitClick)
            }
            4 -> (fragment as CreateReportFragment).hideKeyboard()
            5 -> (fragment as ChangeNameFragment).run {
                hideKeyboard()
                if (viewModel.currentState().ctaEnabled) viewModel.onAction(ChangeNameUiAction.Submit)
            }
        }
        // Done is consumed for every kind, including kinds with no branch, which do nothing.
        return true
    }
}
