package app.flow;

import F6.H_2;
import F6.m_2;
import T6.a_2;
import analytics.AnalyticsEvent2;
import analytics.AnalyticsTracker;
import app.error.ErrorLogger;
import eu.sydania.lite.common.core.AppRestarter;

/**
 * Click handler for the network error popup; kind picks which button's action runs.
 */
public final class ErrorPopupAction implements a_2 {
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
        H_2 unitObj = H_2.a;
        ErrorLogger errorContext = this.context;
        // 0: "done" button of the network error popup, otherwise "restart"
        switch (callbackInt) {
            case 0: {
                AnalyticsTracker tracker = (AnalyticsTracker) errorContext.tracker;
                AnalyticsEvent2 event = AnalyticsEvent2.DuplicateTransactionWarningRefundClicked.INSTANCE;
                AnalyticsTracker.track(tracker, "network_error_popup_click_done", new m_2[0]);
                // Both branches return the same H_2.a value.
                return unitObj;
            }
            default: {
                AnalyticsTracker tracker = (AnalyticsTracker) errorContext.tracker;
                AnalyticsEvent2 event = AnalyticsEvent2.DuplicateTransactionWarningRefundClicked.INSTANCE;
                AnalyticsTracker.track(tracker, "network_error_popup_click_restart", new m_2[0]);
                ((AppRestarter) errorContext.restarter).restartApp();
                return unitObj;
            }
        }
    }
}
