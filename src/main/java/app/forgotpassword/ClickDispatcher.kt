/*
 * Routes view clicks to screen logic from one listener class. The kind picks the branch, and
 * target is cast to the type that branch expects, so pairing a kind with the wrong target throws
 * ClassCastException on click. Form branches hide the keyboard and then send a submit-style action
 * to their view model. Other branches clear or toggle input fields, open system settings, or close
 * screens. Any kind outside 0 to 11 falls to the change-name branch.
 */
package app.forgotpassword

import analytics.AnalyticsTracker
import android.content.Intent
import android.net.Uri
import android.text.method.PasswordTransformationMethod
import android.view.View
import app.flow.actions.CloseActivityEffect
import app.flow.actions.DpaToastShower
import app.forgotpassword.state.ForgotPasswordAction
import app.home.PdfFragment
import home.transactions.list.TransactionsListFragment
import com.google.android.material.textfield.TextInputLayout as InputField
import com.google.android.material.search.SearchView as InputHost
import com.google.android.material.textfield.TextInputLayout as PasswordField
import app.otp.OtpFragment
import app.otp.model.OtpResendAction
import app.pdf.state.PdfViewState
import app.registration.RegistrationEmailFragment
import app.registration.RegistrationEmailOption as RegistrationAction
import app.search.ChangeNameFragment
import app.name.ChangeNameUiAction as ChangeNameAction
import app.registration.password.SetPasswordFragment
import app.registration.password.model.SetPasswordAction as SetPasswordEvent
import app.systemalert.SystemAlertWindowFragment
import home.transactions.list.model.ClickedFab
import app.util2.hideKeyboard
import errorscreen.ErrorFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = target as ForgotPasswordFragment
                fragment.hideKeyboard()
                fragment.viewModel.onAction(ForgotPasswordAction.Submit)
                return
            }
            1 -> {
                val fragment = target as RegistrationEmailFragment
                fragment.hideKeyboard()
                fragment.viewModel.onAction(RegistrationAction.Submit)
                return
            }
            2 -> {
                val fragment = target as SetPasswordFragment
                fragment.hideKeyboard()
                fragment.viewModel.onEvent(SetPasswordEvent.SubmitClick)
                return
            }
            3 -> {
                (target as OtpFragment).presenter().onAction(OtpResendAction)
                return
            }
            4 -> {
                val viewModel = (target as ErrorFragment).presenter
                // This branches on the enum's position, so reordering the error type constants
                // changes which errors close the screen and which one exits.
                when (viewModel.errorType.ordinal) {
                    0, 1, 2, 4 -> viewModel.sydaniaNavigator.exit()
                    // Ordinal 3 ends the whole process with status 0 instead of closing only this
                    // screen.
                    3 -> Runtime.getRuntime().exit(0)
                    else -> throw NoWhenBranchMatchedException()
                }
                return
            }
            5 -> {
                val fragment = target as PdfFragment
                // Focus is cleared on the root before the state is read and any effect starts.
                fragment.binding.root.clearFocus()
                val viewModel = fragment.viewModel
                // A cta type at position 0 means the screen has no call to action, so a click
                // there throws. Position 1 logs tos_click_dpa and starts DpaToastShower.
                when ((viewModel.currentState() as PdfViewState).ctaType.ordinal) {
                    0 -> throw IllegalStateException("No cta for screen: " + viewModel.screen)
                    1 -> {
                        AnalyticsTracker.track(viewModel.analytics.tracker, "tos_click_dpa")
                        val navigator = viewModel.navigator
                        // The effect runs as a coroutine on the navigator's scope, so onClick
                        // returns before it finishes.
                        (navigator.scope as CoroutineScope).launch { DpaToastShower(navigator)() }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return
            }
            // The material date picker's own click (its internal method never returns normally); no screen here creates it.
            6 -> throw IllegalStateException("Date picker click on " + target.javaClass.name)
            7 -> {
                val viewModel = (target as SystemAlertWindowFragment).viewModel
                AnalyticsTracker.track(viewModel.homeAnalytics.tracker, "system_alert_info_click_setting")
                val launcher = viewModel.systemAlertWindowPermissionHelper
                val context = launcher.context
                // Opens the system screen for granting the overlay permission.
                val intent = Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION")
                // The package URI points the settings page at this app rather than at the general
                // list.
                intent.data = Uri.parse("package:" + context.packageName)
                // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when this context is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                val navigator = launcher.navigator
                // The activity is closed as soon as settings has been started, through an effect
                // launched on the navigator's scope.
                (navigator.scope as CoroutineScope).launch { CloseActivityEffect(navigator)() }
                return
            }
            8 -> {
                val field = target as InputField
                val editText = field.editText
                // Without an edit text nothing happens: neither the text nor the field's own state
                // is cleared.
                if (editText != null) {
                    editText.text?.clear()
                    field.refreshEndIconDrawableState()
                }
                return
            }
            9 -> {
                (target as InputHost).clearText()
                return
            }
            10 -> {
                val field = target as PasswordField
                val input = field.editText
                if (input != null) {
                    // The caret position is saved before the transformation method is swapped and
                    // restored afterwards, so toggling does not move the cursor. A value of -1
                    // means there is no selection and is not restored.
                    val selectionEnd = input.selectionEnd
                    val current = field.editText
                    // A PasswordTransformationMethod means the text is hidden, so clearing it
                    // shows the password. Any other state, including a null input, hides the text
                    // again.
                    if (current != null && current.transformationMethod is PasswordTransformationMethod) {
                        input.transformationMethod = null
                    } else {
                        input.transformationMethod = PasswordTransformationMethod.getInstance()
                    }

                    if (selectionEnd >= 0) {
                        input.setSelection(selectionEnd)
                    }

                    // The field is notified only after both the visibility and the caret have been
                    // updated.
                    field.refreshEndIconDrawableState()
                }
                return
            }
            11 -> {
                (target as TransactionsListFragment).viewModel.handleAction(ClickedFab)
                return
            }
            else -> {
                val fragment = target as ChangeNameFragment
                fragment.hideKeyboard()
                fragment.viewModel.onAction(ChangeNameAction.Submit)
                return
            }
        }
    }
}
