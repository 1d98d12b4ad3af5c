/*
 * Argument-free action that clears one flag in the forgot-password OTP screen's state. Kind 0
 * first logs an "otp_error_send_again" analytics event, and every other kind only changes the
 * state. Both paths rebuild OtpUiState with the same code, loading state, event, pending action
 * and email, and pass false in the third copy slot.
 */
package app.otp;

import kotlin.Unit;
import analytics.AnalyticsTracker;
import app.otp.model.OtpUiState;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ErrorResetAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ForgotPasswordOtpViewModel owner;

    public ErrorResetAction(ForgotPasswordOtpViewModel forgotPasswordOtpViewModel, int i) {
        this.kind = i;
        this.owner = forgotPasswordOtpViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ForgotPasswordOtpViewModel forgotPasswordOtpViewModel = this.owner;
                analytics.TrackerEventsKt.logEvent(forgotPasswordOtpViewModel.authenticationAnalytics.getAnalytics(), "otp_error_send_again", new kotlin.Pair[0]);
                MutableStateFlow mutableStateFlow = forgotPasswordOtpViewModel.uiState;
                // Compare-and-set loop. Each pass reads the latest state and writes the copy only
                // if no other writer changed the value in between; otherwise it retries, so
                // concurrent updates to the other fields are not lost.
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    OtpUiState otpUiState = (OtpUiState) value;
                    if (mutableStateFlow.compareAndSet(value, otpUiState.copy(otpUiState.getCode(), otpUiState.isLoading(), false, otpUiState.getEvent(), otpUiState.getPendingAction(), otpUiState.getEmail()))) {
                        return Unit.INSTANCE;
                    }
                }
            default:
                ForgotPasswordOtpViewModel forgotPasswordOtpViewModel2 = this.owner;
                MutableStateFlow mutableStateFlow2 = forgotPasswordOtpViewModel2.uiState;
                // Same update as kind 0, without the analytics call.
                while (true) {
                    Object value2 = mutableStateFlow2.getValue();
                    OtpUiState otpUiState2 = (OtpUiState) value2;
                    if (mutableStateFlow2.compareAndSet(value2, otpUiState2.copy(otpUiState2.getCode(), otpUiState2.isLoading(), false, otpUiState2.getEvent(), otpUiState2.getPendingAction(), otpUiState2.getEmail()))) {
                        return Unit.INSTANCE;
                    }
                }
        }
    }
}
