/*
 * Builds the change-name screen binding from an inflated root view by checking that seven child
 * views exist, in a fixed order, before wrapping the root. Only the button and the two text fields
 * are passed into the binding; the other four views are checked but not kept.
 */
package app.search

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import binding.FragmentChangeNameBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlin.jvm.internal.FunctionReferenceImpl

class ChangeNameBindingFactory : Function1<View, FragmentChangeNameBinding> {
    override fun invoke(p0: View): FragmentChangeNameBinding {
        // Each required child view is looked up in turn; the id of the first missing one is reported.
        var id = 2131361938
        val button = ViewBindings.findChildViewById<MaterialButton>(p0, 2131361938)
        if (button != null) {
            id = 2131361939
            if (ViewBindings.findChildViewById<TextInputLayout>(p0, 2131361939) != null) {
                id = 2131361940
                if (ViewBindings.findChildViewById<LinearLayout>(p0, 2131361940) != null) {
                    id = 2131361941
                    val firstNameEt = ViewBindings.findChildViewById<TextInputEditText>(p0, 2131361941)
                    if (firstNameEt != null) {
                        id = 2131361942
                        val lastNameEt = ViewBindings.findChildViewById<TextInputEditText>(p0, 2131361942)
                        if (lastNameEt != null) {
                            id = 2131361943
                            if (ViewBindings.findChildViewById<TextView>(p0, 2131361943) != null) {
                                id = 2131361944
                                if (ViewBindings.findChildViewById<TextView>(p0, 2131361944) != null) {
                                    // The root is cast to LinearLayout, so a root of any other
                                    // type throws ClassCastException here even when every child
                                    // was found.
                                    return FragmentChangeNameBinding(p0 as LinearLayout, button, firstNameEt, lastNameEt)
                                }
                            }
                        }
                    }
                }
            }
        }
        // At this point id still holds the last id assigned, which is the one whose lookup
        // returned null, so the message names the first missing view.
        val resourceName = p0.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
         /**
          * The factory holds no state, so this one instance can be shared by every caller.
          */
         val INSTANCE: ChangeNameBindingFactory =
            ChangeNameBindingFactory()
    }
}
