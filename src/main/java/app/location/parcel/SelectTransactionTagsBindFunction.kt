/*
 * Binds an inflated tag-selection layout to FragmentSelectTransactionTagsBinding and is exposed as
 * a function reference wherever a View-to-binding function is expected. invoke looks up the
 * confirm button, the tag list and the ignore button under the given root, stops at the first one
 * that is absent, and wraps all three with the root. INSTANCE is the shared reference.
 */
package app.location.parcel

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.location.R
import binding.FragmentSelectTransactionTagsBinding
import com.google.android.material.button.MaterialButton
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("unused")
class SelectTransactionTagsBindFunction :
    FunctionReferenceImpl,
    Function1<View, Any?> {
    constructor(i: Int, c: Class<*>, s: String, s1: String, i1: Int) : super(
        i,
        c,
        s,
        s1,
        i1
    ) {
    }

    /**
     * p0 must be the layout root, because the children are searched beneath it and it becomes the
     * binding's root view.
     */
    override fun invoke(p0: View): FragmentSelectTransactionTagsBinding {
        // A missing child throws NullPointerException naming its resource, so a returned binding
        // never holds a null view.
        val btnConfirmTagSelection =
            ViewBindings.findChildViewById<MaterialButton>(
                p0,
                R.id.btnConfirmTagSelection
            )
                ?: throw NullPointerException(p0
                    .resources
                    .getResourceName(R.id.btnConfirmTagSelection)
                    .let {
                        "Missing required view with ID: $it"
                    })
        val rvTags =
            ViewBindings.findChildViewById<RecyclerView>(
                p0,
                R.id.rvTags
            )
                ?: throw NullPointerException(p0
                    .resources
                    .getResourceName(R.id.rvTags)
                    .let {
                        "Missing required view with ID: $it"
                    })
        val ignoreTagSelection =
            ViewBindings.findChildViewById<MaterialButton>(
                p0,
                R.id.btnIgnoreTagSelection
            )
                ?: throw NullPointerException(p0
                    .resources
                    .getResourceName(R.id.btnIgnoreTagSelection)
                    .let {
                        "Missing required view with ID: $it"
                    })
        // A root that is not a LinearLayout fails here with ClassCastException.
        return FragmentSelectTransactionTagsBinding(
            p0 as LinearLayout,
            btnConfirmTagSelection,
            rvTags,
            ignoreTagSelection
        )
    }

    companion object {
        /**
         * The arguments are the arity 1, the owner class, the function name, the JVM signature and
         * the flags, in the order FunctionReferenceImpl expects.
         */
        val INSTANCE =
            SelectTransactionTagsBindFunction(
                1,
                FragmentSelectTransactionTagsBinding::class.java,
                "bind",
                "bind(Landroid/view/View;)Leu/sydania/lite/databinding/FragmentSelectTransactionTagsBinding;",
                0
            )
    }
}
