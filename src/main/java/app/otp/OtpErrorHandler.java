/*
 * Error callback for the forgot-password OTP flow, with three handlers chosen by kind. Each
 * handler logs its own analytics event, then rebuilds OtpUiState keeping the code, loading state,
 * pending action and email, with true in the third copy slot and null for the event. Kind 0 stops
 * there, while kinds 1 and above also show an error alert from a string resource and navigate
 * back. Every handler returns Boolean.TRUE.
 */
package app.otp;

import analytics.AnalyticsTracker;
import app.flow.AuthFlowException;
import app.flow.CancelledFlowException;
import app.flow.NetworkFlowException;
import app.otp.model.OtpUiState;
import eu.sydania.lite.R;
import eu.sydania.lite.common.core.AlertPresenter;
import eu.sydania.lite.common.core.AlertType;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class OtpErrorHandler implements kotlin.jvm.functions.Function1 {
    /**
     * Kind 0 handles CancelledFlowException, 1 handles AuthFlowException, and any other value
     * handles NetworkFlowException. The argument must match its kind, or the cast throws
     * ClassCastException.
     */
    public final int kind;
    public final ForgotPasswordOtpViewModel owner;

    public OtpErrorHandler(ForgotPasswordOtpViewModel forgotPasswordOtpViewModel, int i) {
        this.kind = i;
        this.owner = forgotPasswordOtpViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // A cancelled-flow error is logged as "otp_wrong_code" and shows no alert and
                // makes no navigation call.
                CancelledFlowException cancelledFlowException = (CancelledFlowException) obj;
                ForgotPasswordOtpViewModel forgotPasswordOtpViewModel = this.owner;
                analytics.TrackerEventsKt.logEvent(forgotPasswordOtpViewModel.authenticationAnalytics.getAnalytics(), "otp_wrong_code", new kotlin.Pair[0]);
                MutableStateFlow mutableStateFlow = forgotPasswordOtpViewModel.uiState;
                // Retries compare-and-set until the copy is built from the value it actually
                // replaces, so a concurrent write is never overwritten with stale fields.
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    if (mutableStateFlow.compareAndSet(value, ((OtpUiState) value).copy(((OtpUiState) value).getCode(), ((OtpUiState) value).isLoading(), true, null, ((OtpUiState) value).getPendingAction(), ((OtpUiState) value).getEmail()))) {
                        break;
                    }
                }
                return Boolean.TRUE;
            case 1:
                AuthFlowException authFlowException = (AuthFlowException) obj;
                ForgotPasswordOtpViewModel forgotPasswordOtpViewModel2 = this.owner;
                analytics.TrackerEventsKt.logEvent(forgotPasswordOtpViewModel2.authenticationAnalytics.getAnalytics(), "otp_too_many_requests", new kotlin.Pair[0]);
                MutableStateFlow mutableStateFlow2 = forgotPasswordOtpViewModel2.uiState;
                while (true) {
                    Object value2 = mutableStateFlow2.getValue();
                    if (mutableStateFlow2.compareAndSet(value2, ((OtpUiState) value2).copy(((OtpUiState) value2).getCode(), ((OtpUiState) value2).isLoading(), true, null, ((OtpUiState) value2).getPendingAction(), ((OtpUiState) value2).getEmail()))) {
                        break;
                    }
                }
                AlertPresenter alertPresenter = forgotPasswordOtpViewModel2.alertPresenter;
                // The cooldown message is shown first, then navigateBack is called on the owner's
                // navigator.
                alertPresenter.showAlertFromResource(R.string.otp_cooldown, AlertType.Error);
                app.flow.actions.GoBackEffectKt.navigateBack(forgotPasswordOtpViewModel2.sydaniaNavigator);
                return Boolean.TRUE;
            default:
                NetworkFlowException networkFlowException = (NetworkFlowException) obj;
                ForgotPasswordOtpViewModel forgotPasswordOtpViewModel3 = this.owner;
                analytics.TrackerEventsKt.logEvent(forgotPasswordOtpViewModel3.authenticationAnalytics.getAnalytics(), "otp_session_expired", new kotlin.Pair[0]);
                MutableStateFlow mutableStateFlow3 = forgotPasswordOtpViewModel3.uiState;
                while (true) {
                    Object value3 = mutableStateFlow3.getValue();
                    if (mutableStateFlow3.compareAndSet(value3, ((OtpUiState) value3).copy(((OtpUiState) value3).getCode(), ((OtpUiState) value3).isLoading(), true, null, ((OtpUiState) value3).getPendingAction(), ((OtpUiState) value3).getEmail()))) {
                        break;
                    }
                }
                // Same alert-then-back sequence as kind 1, with the session-expired message and
                // the "otp_session_expired" event.
                AlertPresenter alertPresenter2 = forgotPasswordOtpViewModel3.alertPresenter;
                alertPresenter2.showAlertFromResource(R.string.session_expired, AlertType.Error);
                app.flow.actions.GoBackEffectKt.navigateBack(forgotPasswordOtpViewModel3.sydaniaNavigator);
                return Boolean.TRUE;
        }
    }
}
