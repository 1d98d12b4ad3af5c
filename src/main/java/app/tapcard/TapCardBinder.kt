/*
 * Binds the tap-card fragment layout by looking up child views by id under the given root and
 * building a FragmentTapCardBinding from them. The required lookups are nested, so each runs only
 * after the previous view was found. id is updated just before each required lookup. As a result,
 * the first missing required view ends the chain, and its resource name goes into the thrown
 * NullPointerException. A few views are looked up without any check, and one of them, successIcon,
 * is passed to the binding even when null.
 */
package app.tapcard

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import eu.sydania.lite.R
import eu.sydania.lite.common.ui.views.GradientTextView
import eu.sydania.lite.databinding.FragmentTapCardBinding

/**
 * Implementing a function from View to binding lets the instance be passed wherever such a bind
 * function is expected.
 */
class TapCardBinder: (View) -> FragmentTapCardBinding {
    override fun invoke(view: View): FragmentTapCardBinding {
        // Id of the required view checked last, reported when it is missing
        var id = R.id.cardLayout
        // cardLayout is required; if it is absent, id still holds its initial value, so cardLayout
        // is the name reported.
        val getFilterFromBindingObject = findView(view, R.id.cardLayout) as LinearLayout?
        if (getFilterFromBindingObject != null) {
            // rootLayout, constraintGuideBegin and headerLayout are looked up but never checked,
            // so their absence does not stop binding.
            val bottomSheetLayout = findView(view, R.id.rootLayout) as ConstraintLayout?
            val border = findView(view, R.id.constraintGuideBegin) as Guideline?
            val optionButtons = findView(view, R.id.headerLayout) as LinearLayout?
            id = R.id.amount
            val dialogBody = findView(view, R.id.amount) as GradientTextView?
            if (dialogBody != null) {
                id = R.id.s18
                val tableRow1 = findView(view, R.id.s18) as ImageView?
                if (tableRow1 != null) {
                    id = R.id.s20
                    val s20View = findView(view, R.id.s20) as ImageView?
                    if (s20View != null) {
                        id = R.id.s30
                        val tableRow2 = findView(view, R.id.s30) as ImageView?
                        if (tableRow2 != null) {
                            id = R.id.s5
                            val s5View = findView(view, R.id.s5) as ImageView?
                            if (s5View != null) {
                                id = R.id.s50
                                val s50View = findView(view, R.id.s50) as ImageView?
                                if (s50View != null) {
                                    id = R.id.rateLayout
                                    val rateLayout = findView(view, R.id.rateLayout) as LinearLayout?
                                    if (rateLayout != null) {
                                        id = R.id.saved
                                        val savedView = findView(view, R.id.saved) as TextView?
                                        if (savedView != null) {
                                            id = R.id.star
                                            val starView = findView(view, R.id.star) as TextView?
                                            if (starView != null) {
                                                // This is the only lookup inside the chain with no
                                                // null check and no id update, so a missing
                                                // successIcon is passed on as null and is never
                                                // named in the exception.
                                                val colorNegative = findView(view, R.id.successIcon) as LottieAnimationView?
                                                id = R.id.textViewInfo
                                                val popa2 = findView(view, R.id.textViewInfo)
                                                if (popa2 != null) {
                                                    id = R.id.title
                                                    val subtitle = findView(view, R.id.title)
                                                    if (subtitle != null) {
                                                        id = R.id.topProgressBar
                                                        val constraintTopToBottomSaved = findView(view, R.id.topProgressBar)
                                                        if (constraintTopToBottomSaved != null) {
                                                            // Reached only when every required lookup succeeded;
                                                            // for example, if s30 were missing, id would hold
                                                            // R.id.s30 and control would fall through to the
                                                            // throw below.
                                                            return FragmentTapCardBinding(view, dialogBody, s20View, tableRow2, s5View, s50View, rateLayout, savedView, starView, colorNegative, popa2, subtitle, constraintTopToBottomSaved)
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
            }
        }
        // getResourceName turns the stored integer id into its full resource name, so the message
        // names the view rather than a number.
        val uni = view.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + uni)
    }
    /**
     * ViewBindings.findChildViewById returns null when the view is not a ViewGroup or no child
     * holds the id, which is what each null check above relies on.
     */
    private fun findView(view: View, id: Int): View? = ViewBindings.findChildViewById(view, id)
    companion object {
        // TapCardBinder holds no state, so one shared instance serves every bind call.
        val bindFunction = TapCardBinder()
    }
}
