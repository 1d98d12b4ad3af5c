/*
 * Builds FragmentReportsIntroBinding from the inflated layout root by checking that each required
 * child view exists. The checks run in a fixed order: the bookkeeping, list, payout and summary
 * groups in turn, and within each group the icon, title, upsell title and card. The first lookup
 * that returns null stops the walk. The id being checked at that moment names the missing view in
 * the thrown exception. Only the root and the four cards go into the binding; the other lookups
 * only confirm that the view is present.
 */
package ui.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import binding.FragmentReportsIntroBinding
import eu.sydania.lite.R

/**
 * As a (View) -> binding function object, it can be passed straight to viewBinding in
 * ReportsIntroFragment.
 */
object ReportsIntroBindingFactory : (View) -> FragmentReportsIntroBinding {
    override fun invoke(view: View): FragmentReportsIntroBinding {
        // id always holds the id of the lookup in progress, so when a check fails it still points
        // at the view that was missing.
        var id = R.id.bookkeepingReportIcon
        if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
            id = R.id.bookkeepingReportTitle
            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                id = R.id.bookkeepingReportUpsellTitle
                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                    id = R.id.bookkeepingReportView
                    // Cards are kept in locals because the binding constructor takes them. Icons
                    // and titles are discarded once their null check passes.
                    val cardViewBookkeeping = ViewBindings.findChildViewById<CardView>(view, id)
                    if (cardViewBookkeeping != null) {
                        id = R.id.listReportIcon
                        if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                            id = R.id.listReportTitle
                            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                id = R.id.listReportUpsellTitle
                                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                    id = R.id.listReportView
                                    val cardViewList = ViewBindings.findChildViewById<CardView>(view, id)
                                    if (cardViewList != null) {
                                        id = R.id.payoutReportIcon
                                        if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                                            id = R.id.payoutReportTitle
                                            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                id = R.id.payoutReportUpsellTitle
                                                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                    id = R.id.payoutReportView
                                                    val cardViewPayout = ViewBindings.findChildViewById<CardView>(view, id)
                                                    if (cardViewPayout != null) {
                                                        id = R.id.summaryReportIcon
                                                        if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                                                            id = R.id.summaryReportTitle
                                                            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                                id = R.id.summaryReportUpsellTitle
                                                                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                                    id = R.id.summaryReportView
                                                                    val cardViewSummary = ViewBindings.findChildViewById<CardView>(view, id)
                                                                    if (cardViewSummary != null) {
                                                                        // The root is cast to NestedScrollView. Any other
                                                                        // root type throws ClassCastException here rather
                                                                        // than the missing-view error.
                                                                        return FragmentReportsIntroBinding((view as NestedScrollView), cardViewBookkeeping, cardViewList, cardViewPayout, cardViewSummary)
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
                }
            }
        }
        // This is reached only when a lookup returned null. For example, if listReportTitle is
        // absent, id is still R.id.listReportTitle, and its resource name goes into the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
