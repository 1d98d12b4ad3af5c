/*
 * Maps two login failures onto the login view model's UI state. Variant 0 treats an unknown flow
 * failure as wrong credentials; variant 1 treats an auth flow failure as too many requests. Each
 * branch logs an analytics event, sets the matching LoginError on uiState, and returns TRUE.
 */
package app.login;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function1;

import app.flow.AuthFlowException;
import app.flow.UnknownFlowException;

import app.login.state.LoginError;
import app.login.state.LoginState;

import analytics.AnalyticsTracker;

import app.onlinepayment.OnlinePaymentAnalytics;

public final class LoginFailureHandler implements Function1 {
    public final int variant;
    public final LoginViewModel viewModel;

    public LoginFailureHandler(LoginViewModel loginViewModel, int i) {
        this.variant = i;
        this.viewModel = loginViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object obj2;
        Object obj3;
        switch (this.variant) {
            case 0:
                UnknownFlowException unknownFlowException = (UnknownFlowException) obj;
                LoginViewModel loginViewModel = this.viewModel;
                MutableStateFlow mutableStateFlow = loginViewModel.uiState;
                LoginState loginState;
                // The event is tracked on every attempt of the atomic state update.
                do {
                    obj3 = mutableStateFlow.getValue();
                    loginState = (LoginState) obj3;
                    kotlin.Pair[] paramArr = new kotlin.Pair[0];
                    AnalyticsTracker.track(loginViewModel.authenticationAnalytics.getAnalytics(), "login_wrong_credentials", paramArr);
                } while (!mutableStateFlow.compareAndSet(obj3, loginState.withError(LoginError.WrongCredentials)));
                return Boolean.TRUE;
            default:
                AuthFlowException authFlowException = (AuthFlowException) obj;
                LoginViewModel loginViewModel2 = this.viewModel;
                OnlinePaymentAnalytics onlinePaymentAnalytics = loginViewModel2.authenticationAnalytics;
                kotlin.Pair[] paramArr2 = new kotlin.Pair[0];
                // Here the event is logged once, before the update loop, so retries do not log it
                // again.
                AnalyticsTracker.track(onlinePaymentAnalytics.getAnalytics(), "login_too_many_requests", paramArr2);
                MutableStateFlow mutableStateFlow2 = loginViewModel2.uiState;
                do {
                    obj2 = mutableStateFlow2.getValue();
                } while (!mutableStateFlow2.compareAndSet(obj2, ((LoginState) obj2).withError(LoginError.TemporarilyLocked)));
                return Boolean.TRUE;
        }
    }
}
