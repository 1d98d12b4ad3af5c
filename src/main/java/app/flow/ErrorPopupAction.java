/*
 * Zero-argument callback for the network error popup; kind chooses which analytics name is sent
 * through the logger's tracker, and the non-zero branch also calls restartApp on the logger's
 * restarter. Both branches send no event properties and return Unit.
 */
package app.flow;

import kotlin.Unit;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import analytics.AnalyticsEvent2;
import analytics.AnalyticsTracker;
import app.logging.ErrorLogger;
import eu.sydania.lite.common.core.AppRestarter;

public final class ErrorPopupAction implements Function0 {
    public final int kind;
    public final ErrorLogger context;

    public ErrorPopupAction(ErrorLogger context, int type) {
        this.kind = type;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int callbackInt;
        callbackInt = this.kind;
        Unit unitObj = Unit.INSTANCE;
        ErrorLogger errorContext = this.context;
        // 0: "done" button of the network error popup, otherwise "restart"
        switch (callbackInt) {
            case 0: {
                // tracker and restarter are cast only on use, so a field holding another type
                // fails with ClassCastException when the callback runs, not at construction.
                AnalyticsTracker tracker = (AnalyticsTracker) errorContext.tracker;
                AnalyticsEvent2 event = AnalyticsEvent2.DuplicateTransactionWarningRefundClicked.INSTANCE;
                AnalyticsTracker.track(tracker, "network_error_popup_click_done", new Pair[0]);
                // Both branches return the same Unit.INSTANCE value.
                return unitObj;
            }
            default: {
                AnalyticsTracker tracker = (AnalyticsTracker) errorContext.tracker;
                AnalyticsEvent2 event = AnalyticsEvent2.DuplicateTransactionWarningRefundClicked.INSTANCE;
                // Tracking comes first, so the restart click is tracked even though restartApp
                // follows.
                AnalyticsTracker.track(tracker, "network_error_popup_click_restart", new Pair[0]);
                ((AppRestarter) errorContext.restarter).restartApp();
                return unitObj;
            }
        }
    }
}
