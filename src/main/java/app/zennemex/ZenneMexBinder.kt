/*
 * Builds a FragmentZenneMexBinding from an already inflated root view. It looks up each required
 * child by ID and casts it to its widget type, then passes them all to the binding's constructor.
 * The one shared instance in the companion can be used wherever a (View) -> binding function is
 * expected, such as the fragment's viewBinding delegate. A missing ID fails at once with a
 * NullPointerException, and a child of another widget type fails the cast.
 */
package app.zennemex

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import eu.sydania.lite.R
import eu.sydania.lite.databinding.FragmentZenneMexBinding
import eu.sydania.lite.home.screens.zennemex.main.ui.ShiftInfoView

class ZenneMexBinder : (View) -> FragmentZenneMexBinding {
    override operator fun invoke(rootView: View): FragmentZenneMexBinding {
        // Searches the descendants of rootView; when nothing is found, the exception names the
        // resource (for example its package, type and entry name) rather than the raw integer ID.
        fun getView(id: Int): View =
            ViewBindings.findChildViewById<View>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
        val zenneMexCurrentCta: MaterialButton = getView(R.id.end_of_shift_current_cta) as MaterialButton
        val zenneMexCurrentError: LinearLayout = getView(R.id.end_of_shift_current_error) as LinearLayout
        val zenneMexCurrentRetry: MaterialButton = getView(R.id.end_of_shift_current_retry) as MaterialButton
        val zenneMexCurrentScroll: NestedScrollView = getView(R.id.end_of_shift_current_scroll) as NestedScrollView
        val zenneMexCurrentShiftInfo: ShiftInfoView = getView(R.id.end_of_shift_current_shift_info) as ShiftInfoView
        val zenneMexCurrentWrapper: FrameLayout = getView(R.id.end_of_shift_current_wrapper) as FrameLayout
        val zenneMexHistoryEmpty: TextView = getView(R.id.end_of_shift_history_empty) as TextView
        val zenneMexHistoryError: LinearLayout = getView(R.id.end_of_shift_history_error) as LinearLayout
        val zenneMexHistoryRetry: MaterialButton = getView(R.id.end_of_shift_history_retry) as MaterialButton
        val zenneMexHistoryRv: RecyclerView = getView(R.id.end_of_shift_history_rv) as RecyclerView
        val zenneMexHistorySwipeRefresh: SwipeRefreshLayout = getView(R.id.end_of_shift_history_swipe_refresh) as SwipeRefreshLayout
        val zenneMexTabCurrent: MaterialButton = getView(R.id.end_of_shift_tab_current) as MaterialButton
        val zenneMexTabHistory: MaterialButton = getView(R.id.end_of_shift_tab_history) as MaterialButton
        // The root itself must be a LinearLayout or this cast throws, and the arguments must
        // follow the order of the binding constructor's parameters.
        return FragmentZenneMexBinding(rootView as LinearLayout, zenneMexCurrentCta, zenneMexCurrentError, zenneMexCurrentRetry, zenneMexCurrentScroll, zenneMexCurrentShiftInfo, zenneMexCurrentWrapper, zenneMexHistoryEmpty, zenneMexHistoryError, zenneMexHistoryRetry, zenneMexHistoryRv, zenneMexHistorySwipeRefresh, zenneMexTabCurrent, zenneMexTabHistory)
    }
    companion object {
        /**
         * The binder keeps no state, so a single instance serves every fragment view.
         */
        val BINDER = ZenneMexBinder()
    }
}
