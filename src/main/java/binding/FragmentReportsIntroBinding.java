/*
 * Holds the reports intro screen's four report cards and its scrolling root. The constructor
 * stores them unchecked, and getRoot returns the root.
 */
package binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout fragment_reports_intro; ReportsIntroBindingFactory looks them up.
 */
public final class FragmentReportsIntroBinding implements ViewBinding {
   public final CardView bookkeepingReportView;
   public final CardView listReportView;
   public final CardView payoutReportView;
   public final NestedScrollView rootView;
   public final CardView summaryReportView;

   /**
    * All four cards are CardViews, so a swapped argument still compiles and puts the wrong card in
    * a field.
    */
   public FragmentReportsIntroBinding(NestedScrollView rootView, CardView bookkeepingReportView, CardView listReportView, CardView payoutReportView, CardView summaryReportView) {
      this.rootView = rootView;
      this.bookkeepingReportView = bookkeepingReportView;
      this.listReportView = listReportView;
      this.payoutReportView = payoutReportView;
      this.summaryReportView = summaryReportView;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
