/*
 * Focus listener for the login fragment's input fields. When a field gains focus, it sends
 * ErrorDismissed to the login view model, so a shown error clears as soon as the user returns to
 * an input. Both variants behave the same way, and losing focus does nothing.
 */
package app.login;

import kotlin.reflect.KProperty;

import android.view.View;

import app.login.state.ErrorDismissed;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int variant;
    public final LoginFragment fragment;

    public FocusChangeListener(LoginFragment loginFragment, int i) {
        this.variant = i;
        this.fragment = loginFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        KProperty[] delegatedPropertyArr = LoginFragment.delegatedProperties;
        ErrorDismissed errorDismissed = ErrorDismissed.INSTANCE;
        LoginFragment loginFragment = this.fragment;
        switch (this.variant) {
            case 0:
                if (z) {
                    loginFragment.getViewModel().onEvent(errorDismissed);
                    return;
                }
                return;
            default:
                if (z) {
                    loginFragment.getViewModel().onEvent(errorDismissed);
                    return;
                }
                return;
        }
    }
}
