/*
 * Builds a CreateReportBinding from an inflated layout by looking up each required child view by
 * resource ID. Callers use the BINDER function reference, which delegates to bind. bind checks the
 * views in a fixed order and stops at the first absent one through missingId, so a binding is
 * built only after every lookup has succeeded. The root is cast to NestedScrollView only after all
 * the lookups.
 */
package app.filter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import binding.CreateReportBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Holds no state, and all behavior lives in the companion object, so it is used without creating
 * an instance.
 */
internal class FragmentCreateReportBinder {
    internal companion object {
        /**
         * A function value of type (View) -> CreateReportBinding, so callers can pass the binder
         * around while bind stays private.
         */
        internal val BINDER: (View) -> CreateReportBinding =
                ::bind

        /**
         * Performs nineteen lookups, one per binding property, each followed by a null check; the
         * order of the checks decides which missing view is reported when several are absent.
         */
        private fun bind(rootView: View): CreateReportBinding {
            // findChildViewById searches the root's descendants and returns null instead of
            // throwing when no view has the ID.
            val buEnd: MaterialButton? =
                    ViewBindings.findChildViewById<MaterialButton>(rootView, 2131361979)
            // missingId returns Nothing, so buEnd is smart-cast to non-null past this check; every
            // view below follows the same pattern.
            if (buEnd === null) missingId(rootView, 2131361979)

            val buStart: MaterialButton? =
                    ViewBindings.findChildViewById<MaterialButton>(rootView, 2131361980)
            if (buStart === null) missingId(rootView, 2131361980)

            val llDates: LinearLayout? =
                    ViewBindings.findChildViewById<LinearLayout>(rootView, 2131361981)
            if (llDates === null) missingId(rootView, 2131361981)

            val etStartDate: TextInputEditText? =
                    ViewBindings.findChildViewById<TextInputEditText>(rootView, 2131361982)
            if (etStartDate === null) missingId(rootView, 2131361982)

            val etEndDate: TextInputEditText? =
                    ViewBindings.findChildViewById<TextInputEditText>(rootView, 2131361983)
            if (etEndDate === null) missingId(rootView, 2131361983)

            val actvDay: MaterialAutoCompleteTextView? =
                    ViewBindings.findChildViewById<MaterialAutoCompleteTextView>(rootView,
                            2131361984)
            if (actvDay === null) missingId(rootView, 2131361984)

            val actvMonth: MaterialAutoCompleteTextView? =
                    ViewBindings.findChildViewById<MaterialAutoCompleteTextView>(rootView,
                            2131361985)
            if (actvMonth === null) missingId(rootView, 2131361985)

            val actvFileType: MaterialAutoCompleteTextView? =
                    ViewBindings.findChildViewById<MaterialAutoCompleteTextView>(rootView,
                            2131361986)
            if (actvFileType === null) missingId(rootView, 2131361986)

            val tilFileType: TextInputLayout? =
                    ViewBindings.findChildViewById<TextInputLayout>(rootView, 2131361987)
            if (tilFileType === null) missingId(rootView, 2131361987)

            val tvFileType: TextView? =
                    ViewBindings.findChildViewById<TextView>(rootView, 2131361988)
            if (tvFileType === null) missingId(rootView, 2131361988)

            val buCancel: MaterialButton? =
                    ViewBindings.findChildViewById<MaterialButton>(rootView, 2131361989)
            if (buCancel === null) missingId(rootView, 2131361989)

            val tvTitle: TextView? =
                    ViewBindings.findChildViewById<TextView>(rootView, 2131361990)
            if (tvTitle === null) missingId(rootView, 2131361990)

            val tvTimePeriod: TextView? =
                    ViewBindings.findChildViewById<TextView>(rootView, 2131361991)
            if (tvTimePeriod === null) missingId(rootView, 2131361991)

            val etFileName: TextInputEditText? =
                    ViewBindings.findChildViewById<TextInputEditText>(rootView, 2131361992)
            if (etFileName === null) missingId(rootView, 2131361992)

            val actvEndDate: MaterialAutoCompleteTextView? =
                    ViewBindings.findChildViewById<MaterialAutoCompleteTextView>(rootView,
                            2131361993)
            if (actvEndDate === null) missingId(rootView, 2131361993)

            val actvField: MaterialAutoCompleteTextView? =
                    ViewBindings.findChildViewById<MaterialAutoCompleteTextView>(rootView,
                            2131361994)
            if (actvField === null) missingId(rootView, 2131361994)

            val buDownload: MaterialButton? =
                    ViewBindings.findChildViewById<MaterialButton>(rootView, 2131361995)
            if (buDownload === null) missingId(rootView, 2131361995)

            val llTimePeriod: LinearLayout? =
                    ViewBindings.findChildViewById<LinearLayout>(rootView, 2131361996)
            if (llTimePeriod === null) missingId(rootView, 2131361996)

            val buPrevious: MaterialButton? =
                    ViewBindings.findChildViewById<MaterialButton>(rootView, 2131361997)
            if (buPrevious === null) missingId(rootView, 2131361997)

            // Arguments are positional and several share a type, such as the MaterialButtons, so a
            // reordering would still compile but bind views to the wrong properties; a root that
            // is not a NestedScrollView throws ClassCastException here.
            return CreateReportBinding(
                    rootView as NestedScrollView,
                    buEnd,
                    buStart,
                    llDates,
                    etStartDate,
                    etEndDate,
                    actvDay,
                    actvMonth,
                    actvFileType,
                    tilFileType,
                    tvFileType,
                    buCancel,
                    tvTitle,
                    tvTimePeriod,
                    etFileName,
                    actvEndDate,
                    actvField,
                    buDownload,
                    llTimePeriod,
                    buPrevious,
            )
        }

        // Fails for the first required view that is missing from the layout.
        private fun missingId(rootView: View, id: Int): Nothing {
            // getResourceName turns the numeric ID into its package:type/entry name for the
            // message, and it throws Resources.NotFoundException itself if the ID is unknown.
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
        }
    }
}
