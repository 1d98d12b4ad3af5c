/*
 * Routes filter button clicks to the report fragment's view model, with each kind sending one
 * fixed event. Kinds 0 to 2 send the singleton create, year and month events. Kinds 3, 4 and 5
 * send a SelectCustomRange for Today, Yesterday and LastMonth, and any other value sends one for
 * Custom.
 */
package app.filter;

import android.view.View;

import app.report.DateRange;
import app.report.ui.CreateReportClick;
import app.report.ui.SelectCustomRange;
import app.report.ui.SelectMonth;
import app.report.ui.SelectYear;

/* One listener class for all filter buttons; kind selects the event sent to the view model. */
public final class FilterClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * getViewModel is called on this fragment at every click rather than cached here, so each
     * event goes to the view model current at that moment.
     */
    public final CreateReportFragment fragment;

    public FilterClickListener(CreateReportFragment createReportFragment, int i) {
        this.kind = i;
        this.fragment = createReportFragment;
    }

    @Override
    public final void onClick(View view) {
        CreateReportFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                FilterCompanion filterCompanion = CreateReportFragment.Companion;
                fragment.getViewModel().onEvent(CreateReportClick.INSTANCE);
                return;
            case 1:
                FilterCompanion filterCompanion2 = CreateReportFragment.Companion;
                fragment.getViewModel().onEvent(SelectYear.INSTANCE);
                return;
            case 2:
                FilterCompanion filterCompanion3 = CreateReportFragment.Companion;
                fragment.getViewModel().onEvent(SelectMonth.INSTANCE);
                return;
            case 3:
                FilterCompanion filterCompanion4 = CreateReportFragment.Companion;
                fragment.getViewModel().onEvent(new SelectCustomRange(DateRange.Today));
                return;
            case 4:
                FilterCompanion filterCompanion5 = CreateReportFragment.Companion;
                fragment.getViewModel().onEvent(new SelectCustomRange(DateRange.Yesterday));
                return;
            case 5:
                FilterCompanion filterCompanion6 = CreateReportFragment.Companion;
                fragment.getViewModel().onEvent(new SelectCustomRange(DateRange.LastMonth));
                return;
            // Any kind above 5, and also any negative kind, falls through to the Custom range.
            default:
                FilterCompanion filterCompanion7 = CreateReportFragment.Companion;
                fragment.getViewModel().onEvent(new SelectCustomRange(DateRange.Custom));
                return;
        }
    }
}
