/*
 * Builds the login screen's view binding from an inflated root view. It looks up nine child views
 * in a fixed order and passes them, together with the root, to the binding's constructor. The
 * lookups are nested, so each one runs only after the one before it succeeds. The first child that
 * is not found stops the chain with a NullPointerException that names its resource. LoginFragment
 * passes this object to viewBinding to back its binding property.
 */
package app.login

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import eu.sydania.lite.databinding.FragmentLoginBinding

/**
 * Implemented as a plain function from View to binding, so it can be handed straight to the
 * viewBinding delegate without a wrapper.
 */
internal object LoginBindingFactory : (View) -> FragmentLoginBinding {
    /**
     * The result depends on the tree holding every one of the nine IDs, each as the expected view
     * type; any single absent ID makes the whole call throw rather than return a partial binding.
     */
    override fun invoke(view: View): FragmentLoginBinding {
        // One variable is reused for every ID, so that the exception message always resolves the
        // name of the ID whose lookup just failed.
        var id1 = 2131362193
        val button1 = ViewBindings.findChildViewById<MaterialButton>(view, id1)
        if (button1 == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id1)}")
        } else {
            id1 = 2131362194
            val textInputEditText1 = ViewBindings.findChildViewById<TextInputEditText>(view, id1)
            if (textInputEditText1 == null) {
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id1)}")
            } else {
                id1 = 2131362195
                val textInputLayout1 = ViewBindings.findChildViewById<TextInputLayout>(view, id1)
                if (textInputLayout1 == null) {
                    throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id1)}")
                } else {
                    id1 = 2131362196
                    val textView1 = ViewBindings.findChildViewById<TextView>(view, id1)
                    if (textView1 == null) {
                        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id1)}")
                    } else {
                        id1 = 2131362197
                        val linearLayout1 = ViewBindings.findChildViewById<LinearLayout>(view, id1)
                        if (linearLayout1 == null) {
                            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id1)}")
                        } else {
                            id1 = 2131362198
                            val button2 = ViewBindings.findChildViewById<MaterialButton>(view, id1)
                            if (button2 == null) {
                                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id1)}")
                            } else {
                                id1 = 2131362199
                                val textInputEditText2 = ViewBindings.findChildViewById<TextInputEditText>(view, id1)
                                if (textInputEditText2 == null) {
                                    throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id1)}")
                                } else {
                                    id1 = 2131362200
                                    val textView2 = ViewBindings.findChildViewById<TextView>(view, id1)
                                    if (textView2 == null) {
                                        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id1)}")
                                    } else {
                                        id1 = 2131362201
                                        val textView3 = ViewBindings.findChildViewById<TextView>(view, id1)
                                        if (textView3 == null) {
                                            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id1)}")
                                        } else {
                                            // The root itself must be a LinearLayout, or this cast
                                            // throws ClassCastException even though all children
                                            // were found. The constructor arguments follow the
                                            // same order as the lookups above.
                                            return FragmentLoginBinding(
                                                view as LinearLayout,
                                                button1,
                                                textInputEditText1,
                                                textInputLayout1,
                                                textView1,
                                                linearLayout1,
                                                button2,
                                                textInputEditText2,
                                                textView2,
                                                textView3,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
