/*
 * Binds the system-alert-window layout to its generated binding class. The shared bindFunction
 * instance is passed to viewBinding, and invoke looks up the required button by resource id and
 * wraps it together with the root view. The root must be a LinearLayout or the cast throws, and a
 * missing button throws NullPointerException naming the absent resource.
 */
package app.systemalert

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import eu.sydania.lite.databinding.FragmentSystemAlertWindowBinding
import kotlin.jvm.internal.FunctionReferenceImpl

class SystemAlertWindowBinder(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    (View) -> FragmentSystemAlertWindowBinding {
    companion object {
        @JvmField
        val bindFunction = SystemAlertWindowBinder(1, FragmentSystemAlertWindowBinding::class.java, "bind", "bind(Landroid/view/View;)Leu/sydania/lite/databinding/FragmentSystemAlertWindowBinding;", 0)
    }

    override fun invoke(p0: View): FragmentSystemAlertWindowBinding {
        val button = ViewBindings.findChildViewById<MaterialButton>(p0, 2131362485)
            ?: throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(2131362485))
        return FragmentSystemAlertWindowBinding(p0 as LinearLayout, button)
    }
}
