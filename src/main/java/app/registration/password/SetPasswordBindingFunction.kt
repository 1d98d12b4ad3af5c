/*
 * Turns the set-password layout's root view into a FragmentSetPasswordBinding by looking up four
 * child views one after another, stopping at the first that is absent. Each nested lookup runs
 * only if the one before it succeeded, so the binding is returned only when all four exist.
 * BIND_FUNCTION is one shared instance, which the fragment passes to its viewBinding delegate.
 */
package app.registration.password

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import eu.sydania.lite.R
import eu.sydania.lite.databinding.FragmentSetPasswordBinding

class SetPasswordBindingFunction : (View) -> FragmentSetPasswordBinding {
    override fun invoke(p0: View): FragmentSetPasswordBinding {
        // Tracks the id of the view that is looked up, for the error message.
        var I_PWD_INPUT: Int = R.id.set_password_code_et
        val setPasswordCodeEt: TextInputEditText? =
            ViewBindings.findChildViewById<TextInputEditText>(p0, R.id.set_password_code_et)
        if (setPasswordCodeEt != null) {
            // The id is updated before each lookup, so if the lookup fails, the error names that
            // view; for example, a missing title reports set_password_title.
            I_PWD_INPUT = R.id.set_bt
            val setBt: MaterialButton? = ViewBindings.findChildViewById<MaterialButton>(p0, R.id.set_bt)
            if (setBt != null) {
                I_PWD_INPUT = R.id.set_password_subtitle
                val setPasswordSubtitle: TextView? =
                    ViewBindings.findChildViewById<TextView>(p0, R.id.set_password_subtitle)
                if (setPasswordSubtitle != null) {
                    I_PWD_INPUT = R.id.set_password_title
                    val setPasswordTitle: TextView? =
                        ViewBindings.findChildViewById<TextView>(p0, R.id.set_password_title)
                    if (setPasswordTitle != null) {
                        // The root view is cast to LinearLayout, so a layout with a different root
                        // type throws ClassCastException here rather than the missing-view error.
                        return FragmentSetPasswordBinding(
                            p0 as LinearLayout,
                            setPasswordCodeEt,
                            setBt,
                            setPasswordSubtitle,
                            setPasswordTitle
                        )
                    }
                }
            }
        }
        // getResourceName gives the full resource name of the first view that was not found, so
        // the message points at the layout entry.
        val missingId: String = p0.resources.getResourceName(I_PWD_INPUT)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    companion object {
        /**
         * The binding function holds no state, so a single instance can be shared by every
         * fragment instance.
         */
        val BIND_FUNCTION: SetPasswordBindingFunction = SetPasswordBindingFunction()
    }
}
