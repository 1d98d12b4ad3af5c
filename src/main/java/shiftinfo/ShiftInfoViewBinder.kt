/*
 * Builds FragmentShiftInfoBinding from an inflated root view. It looks up the close button, the
 * print button and the shift info view by ID, in that order. The first view that is missing stops
 * the search, and the thrown error names that view's resource. The companion holds one shared
 * instance, which the fragment uses as its binder.
 */
package shiftinfo

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import binding.FragmentShiftInfoBinding
import eu.sydania.lite.R
import eu.sydania.lite.home.screens.zennemex.main.ui.ShiftInfoView

class ShiftInfoViewBinder : (View) -> FragmentShiftInfoBinding {
    override fun invoke(view: View): FragmentShiftInfoBinding {
        // Tracks the view that was looked up last, so a missing one can be named in the error
        var id = R.id.closeButton
        val closeButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
        if (closeButton != null) {
            id = R.id.printButton
            val printButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
            if (printButton != null) {
                id = R.id.shiftInfoView
                val shiftInfoView = ViewBindings.findChildViewById<ShiftInfoView>(view, id)
                if (shiftInfoView != null) {
                    // The root is cast to NestedScrollView, so a root of any other type throws
                    // ClassCastException.
                    return FragmentShiftInfoBinding(view as NestedScrollView, closeButton, printButton, shiftInfoView)
                }
            }
        }
        // id still holds the failed lookup. If only printButton is absent, the message names
        // printButton.
        val name = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + name)
    }

    companion object {
        val BINDER = ShiftInfoViewBinder()
    }
}
