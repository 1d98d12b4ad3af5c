/*
 * Builds the forgot-password view binding from an inflated root. It looks up four children in a
 * fixed order and stops at the first one that is missing. It then throws, naming that view's
 * resource. The root must be a LinearLayout, or the cast throws ClassCastException.
 */
package app.forgotpassword

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import eu.sydania.lite.databinding.FragmentForgotPasswordBinding

class ForgotPasswordBinder : (View) -> FragmentForgotPasswordBinding {
    override fun invoke(p1: View): FragmentForgotPasswordBinding {
        // id always holds the child currently being looked up, so the error message names the
        // first missing view.
        var id = 2131362109
        val button = ViewBindings.findChildViewById<MaterialButton>(p1, 2131362109)
        if (button != null) {
            id = 2131362110
            val emailInput = ViewBindings.findChildViewById<TextInputEditText>(p1, 2131362110)
            if (emailInput != null) {
                id = 2131362111
                // This layout is only checked for presence and is never passed to the binding.
                if (ViewBindings.findChildViewById<TextInputLayout>(p1, 2131362111) != null) {
                    id = 2131362112
                    val notFoundError = ViewBindings.findChildViewById<TextView>(p1, 2131362112)
                    if (notFoundError != null) {
                        return FragmentForgotPasswordBinding(p1 as LinearLayout, button, emailInput, notFoundError)
                    }
                }
            }
        }
        val resourceName = p1.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /**
         * A single shared instance that the fragment's viewBinding delegate uses.
         */
        val BINDER = ForgotPasswordBinder()
    }
}
